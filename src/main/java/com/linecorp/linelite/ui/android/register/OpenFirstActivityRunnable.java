/*
 * Cancel action of the new-user-on-another-device prompt; it starts the first registration screen
 * directly from the verify callback's activity.
 */
package com.linecorp.linelite.ui.android.register;

final class OpenFirstActivityRunnable implements Runnable {
    private VerifyPhoneCallback parentCallback;

    OpenFirstActivityRunnable(VerifyPhoneCallback parentCallback) {
        this.parentCallback = parentCallback;
    }

    @Override
    public final void run() {
        parentCallback.activity.startActivity(RegisterFirstActivity.createIntent(parentCallback.getContext()));
    }
}
