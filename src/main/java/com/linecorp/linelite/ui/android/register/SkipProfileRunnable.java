/*
 * Skips the profile form. It shows a toast, stores the session key in phoneNumber and the device
 * mid in password, and copies the auto-add-friends and allow-others-to-add checkbox states into
 * verifyPending and keepLogin. It then finishes the activity and starts the initialize screen.
 */
package com.linecorp.linelite.ui.android.register;

import app.core.AppRuntime;
import app.ui.bitmap.UiUtil;

final class SkipProfileRunnable implements Runnable {
    private RegisterProfileActivity activity;

    SkipProfileRunnable(RegisterProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        UiUtil.showToast("DEV SKIP RegisterProfile");
        activity.registerViewModel.phoneNumber = activity.registerViewModel.getSessionKey();
        activity.registerViewModel.password = AppRuntime.getDeviceInfoProvider().getMid();
        activity.registerViewModel.verifyPending = activity.cbAutoAddFriends.isChecked();
        activity.registerViewModel.keepLogin = activity.cbAllowOthersToAdd.isChecked();
        activity.finish();
        activity.startActivity(RegisterInitializeActivity.createIntent(activity));
    }
}
