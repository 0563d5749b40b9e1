/*
 * Runnable posted by showProgressDialog that replaces BaseActivity's progress dialog with a new
 * one.
 */
package com.linecorp.linelite.app.module.android.mvvm;

import app.ui.bitmap.UiUtil;

final class ShowProgressTask implements Runnable {

    private BaseActivity activity;

    ShowProgressTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Run on the UI thread, so this dismissal executes at once and the old dialog is closed
        // before the field is overwritten.
        activity.dismissProgressDialog();
        activity.progressDialog = UiUtil.showProgressDialog(activity);
    }
}
