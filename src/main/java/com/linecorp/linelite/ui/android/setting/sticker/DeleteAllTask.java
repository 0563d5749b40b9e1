/*
 * Debug action that walks the items in the settings activity's header grid and asks its view model
 * to delete each package the sticker manager reports as local.
 */
package com.linecorp.linelite.ui.android.setting.sticker;

import com.linecorp.linelite.app.main.sticker.StickerManager;
import com.linecorp.linelite.app.module.base.util.NamedRunnable;
import com.linecorp.linelite.ui.android.common.ItemViewProvider;

import java.util.ArrayList;

final class DeleteAllTask extends NamedRunnable {
	private SettingStickerActivity activity;
	
	DeleteAllTask(SettingStickerActivity activity, String name) {
		super(name);
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Uses the activity's fields directly, so viewModel is whichever instance its onResume
		// last assigned.
		for (ItemViewProvider item : (ArrayList<ItemViewProvider>) activity.headerAdapter.getItems()) {
			StickerPackageItem pkg = (StickerPackageItem) item;
			if (StickerManager.getInstance().isLocalPackage(pkg.getPackageId())) {
				activity.viewModel.deletePackage(pkg.getPackageId());
			}
		}
	}
}
