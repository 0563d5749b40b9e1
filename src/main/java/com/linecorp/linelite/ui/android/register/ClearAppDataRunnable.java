/*
 * Confirm action for a failed security-center check: it broadcasts a finish to the app, then
 * starts the first registration screen from the verify callback's activity.
 */
package com.linecorp.linelite.ui.android.register;

import com.linecorp.linelite.app.main.LineApplication;

final class ClearAppDataRunnable implements Runnable {
    private VerifyPhoneCallback parentCallback;

    ClearAppDataRunnable(VerifyPhoneCallback parentCallback) {
        this.parentCallback = parentCallback;
    }

    @Override
    public final void run() {
        LineApplication.broadcastFinish();
        parentCallback.activity.startActivity(RegisterFirstActivity.createIntent(parentCallback.getContext()));
    }
}
