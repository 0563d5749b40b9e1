/*
 * Runnable posted by dismissProgressDialog that closes BaseActivity's progress dialog only when it
 * is showing, then clears the field.
 */
package com.linecorp.linelite.app.module.android.mvvm;

final class DismissProgressTask implements Runnable {
    
    private BaseActivity activity;
    
    DismissProgressTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if(activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
            activity.progressDialog = null;
        }
    }
}
