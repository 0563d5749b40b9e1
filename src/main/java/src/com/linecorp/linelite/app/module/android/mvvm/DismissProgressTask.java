/*
 * Runs on the UI thread to dismiss the activity's progress dialog, clearing the field only when a
 * showing dialog was dismissed.
 */
package com.linecorp.linelite.app.module.android.mvvm;

final class DismissProgressTask implements Runnable{
	private BaseActivity activity;
	DismissProgressTask(BaseActivity activity){ this.activity = activity; }

	@Override public final void run() {
		if(activity.progressDialog != null && activity.progressDialog.isShowing()){
			activity.progressDialog.dismiss();
			activity.progressDialog = null;
		}
	}
}
