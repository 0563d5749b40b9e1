/*
 * Confirm-dialog action that asks the activity's view model to refresh the chosen package and then
 * reloads the package list. The new list reaches the grid through the activity's onResult2.
 */
package com.linecorp.linelite.ui.android.setting.sticker;

final class StickerPackageSelectRunnable implements Runnable {

    private SettingStickerEditActivity activity;

    private StickerPackageItem item;

    StickerPackageSelectRunnable(SettingStickerEditActivity activity, StickerPackageItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void run() {
        activity.viewModel.refreshPackage(this.item.packageId);
        activity.viewModel.loadGiftboxList();
    }
}
