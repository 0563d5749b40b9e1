/*
 * VerifyPhoneCallback sets this as the verify activity's pendingAction after opening the
 * security-center web page; running it retries same-device verification with the shared listener.
 */
package com.linecorp.linelite.ui.android.register;

final class RetryRequestRunnable implements Runnable {
    private VerifyPhoneCallback parentCallback;

    RetryRequestRunnable(VerifyPhoneCallback parentCallback) {
        this.parentCallback = parentCallback;
    }

    @Override
    public final void run() {
        parentCallback.activity.registerViewModel.verifySameDevice(parentCallback.activity.callbackListener);
    }
}
