/*
 * OK action of the new-user-on-another-device prompt: builds a StartActivityTask for the profile
 * screen and runs it through executeTask, the same path VerifyPhoneCallback uses for a plain new
 * user.
 */
package com.linecorp.linelite.ui.android.register;

final class GoToProfileRunnable implements Runnable {
    private VerifyPhoneCallback parentCallback;

    GoToProfileRunnable(VerifyPhoneCallback parentCallback) {
        this.parentCallback = parentCallback;
    }

    @Override
    public final void run() {
        StartActivityTask nextAction = new StartActivityTask(parentCallback.getContext(), RegisterProfileActivity.createIntent(parentCallback.getContext()));
        parentCallback.activity.registerViewModel.executeTask(nextAction);
    }
}
