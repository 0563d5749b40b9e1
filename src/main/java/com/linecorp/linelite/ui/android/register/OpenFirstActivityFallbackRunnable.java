/*
 * Cancel action of the same-device migration prompt; it starts the first registration screen
 * directly, with no broadcast and no task wrapping.
 */
package com.linecorp.linelite.ui.android.register;

final class OpenFirstActivityFallbackRunnable implements Runnable {
    private VerifyPhoneCallback parentCallback;

    OpenFirstActivityFallbackRunnable(VerifyPhoneCallback parentCallback) {
        this.parentCallback = parentCallback;
    }

    @Override
    public final void run() {
        parentCallback.activity.startActivity(RegisterFirstActivity.createIntent(parentCallback.getContext()));
    }
}
