package com.linecorp.linelite.ui.android.setting;

import app.util.LoadingErrorListener;

/**
 * OK action of the cancel-registration dialog on SettingChangeEmailActivity: removes the
 * registered email (identifier) and closes the screen once the server has done so.
 */
final class CancelRegistrationListener implements Runnable {
    private final SettingChangeEmailActivity activity;

    CancelRegistrationListener(SettingChangeEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.viewModel.removeIdentifier(activity.viewModel.identifier, new LoadingErrorListener(activity) {
            @Override
            public void onSuccess(Object result) {
                activity.finish();
            }
        });
    }
}
