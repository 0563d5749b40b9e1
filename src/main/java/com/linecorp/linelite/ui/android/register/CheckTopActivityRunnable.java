/*
 * Re-sends phone verification for another device, but only while the verify-phone-number screen is
 * the top activity of the running task. run() reads the class name of the top activity and
 * compares it with that screen's class name. On a match it calls verifyAnotherDevice with the
 * activity's shared callback listener.
 */
package com.linecorp.linelite.ui.android.register;

import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.app.module.base.log.LOG;

final class CheckTopActivityRunnable implements Runnable {
    private RegisterVerifyPhoneNumberActivity activity;

    CheckTopActivityRunnable(RegisterVerifyPhoneNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        boolean topCheck = false;
        try {
            // If getRunningTasks returns an empty list, get(0) throws; this and any other
            // exception is logged, and run returns without verifying.
            String topActivity = LineApplication.getActivityManager().getRunningTasks(1).get(0).topActivity.getClassName();
            topCheck = RegisterVerifyPhoneNumberActivity.class.getName().equals(topActivity);
        } catch (Exception ex) {
            LOG.error(ex);
            return;
        }

        // Ensure foreground using this activity
        if (!topCheck) {
            return;
        }
        // The shared callbackListener sends the result through VerifyPhoneCallback, the same
        // handler the Next button uses.
        activity.registerViewModel.verifyAnotherDevice("1234", activity.callbackListener);
    }
}
