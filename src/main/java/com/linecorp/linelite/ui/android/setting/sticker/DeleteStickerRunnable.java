/*
 * Deletes one sticker package through the activity's view model and then reloads the giftbox
 * stickers, wrapped as a Runnable so the work can be run later.
 */
package com.linecorp.linelite.ui.android.setting.sticker;

final class DeleteStickerRunnable implements Runnable {
    private SettingStickerEditActivity activity;
    private StickerPackageEditUiItem item;

    DeleteStickerRunnable(SettingStickerEditActivity activity, StickerPackageEditUiItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void run() {
        activity.viewModel.deletePackage(this.item.packageId);
        activity.viewModel.loadGiftboxStickers();
    }
}
