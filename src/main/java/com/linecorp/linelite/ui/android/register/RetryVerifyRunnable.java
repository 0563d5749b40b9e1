/*
 * Retries verification for another device with a null code, sending the result to the verify
 * activity's shared callback listener.
 */
package com.linecorp.linelite.ui.android.register;

final class RetryVerifyRunnable implements Runnable {
    private RegisterVerifyPhoneNumberActivity activity;

    RetryVerifyRunnable(RegisterVerifyPhoneNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.registerViewModel.verifyAnotherDevice(null, activity.callbackListener);
    }
}
