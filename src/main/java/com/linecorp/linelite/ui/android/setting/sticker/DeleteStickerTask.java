/*
 * Runnable for one edit-screen item that deletes its package through the edit activity's view
 * model, then reloads the giftbox list.
 */
package com.linecorp.linelite.ui.android.setting.sticker;

final class DeleteStickerTask implements Runnable {
	private SettingStickerEditActivity activity;
	private StickerPackageUiItem item;
	
	DeleteStickerTask(SettingStickerEditActivity activity, StickerPackageUiItem item) {
		this.activity = activity;
		this.item = item;
	}
	
	@Override
	public final void run() {
		// Delete sticker
		activity.viewModel.deletePackage(item.packageId);
		// Reload
		activity.viewModel.loadGiftboxList();
	}
}
