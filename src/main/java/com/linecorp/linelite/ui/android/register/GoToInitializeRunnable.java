/*
 * OK action of the same-device migration prompt: wraps an intent for the initialize screen in a
 * StartActivityTask and passes it to the view model's executeTask instead of starting the activity
 * directly.
 */
package com.linecorp.linelite.ui.android.register;

final class GoToInitializeRunnable implements Runnable {
    private VerifyPhoneCallback parentCallback;

    GoToInitializeRunnable(VerifyPhoneCallback parentCallback) {
        this.parentCallback = parentCallback;
    }

    @Override
    public final void run() {
        StartActivityTask nextAction = new StartActivityTask(parentCallback.getContext(), RegisterInitializeActivity
                .createIntent(parentCallback.getContext()));
        parentCallback.activity.registerViewModel.executeTask(nextAction);
    }
}
