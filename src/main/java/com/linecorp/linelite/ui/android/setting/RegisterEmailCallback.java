package com.linecorp.linelite.ui.android.setting;

import android.content.Context;

import app.util.LoadingErrorListener;

/**
 * Result of the email/password request sent from SettingRegisterEmailActivity: the screen closes
 * once the server has accepted it (the settings screens reload from SettingsStore); a failure
 * shows the error dialog and keeps the screen open.
 */
final class RegisterEmailCallback extends LoadingErrorListener {
    private final SettingRegisterEmailActivity activity;

    RegisterEmailCallback(Context context, SettingRegisterEmailActivity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        activity.finish();
    }
}
