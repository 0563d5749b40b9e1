/*
 * Runs on the UI thread to replace any progress dialog on the activity with a new one from UiUtil.
 */
package com.linecorp.linelite.app.module.android.mvvm;

import app.ui.bitmap.UiUtil;

final class ShowProgressTask implements Runnable{
	private BaseActivity activity;
	ShowProgressTask(BaseActivity activity){
		this.activity = activity;
	}
	
	@Override public final void run() {
		// Already on the UI thread, runOnUiThread runs the dismiss at once, so the old dialog
		// closes before the field is replaced.
		activity.dismissProgress();
		activity.progressDialog = UiUtil.showProgressDialog(activity);
	}
}
