/*
 * Makes the profile screen's user-name edit text focusable, in touch mode as well; it does not
 * request focus itself.
 */
package com.linecorp.linelite.ui.android.register;

final class FocusUserNameRunnable implements Runnable {
    private RegisterProfileActivity activity;

    FocusUserNameRunnable(final RegisterProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.etUserName.getEditText().setFocusableInTouchMode(true);
        activity.etUserName.getEditText().setFocusable(true);
    }
}
