package com.linecorp.linelite.ui.android.setting;

import android.content.Context;

import app.rpc.result.Settings2;
import app.util.LoadingErrorListener;

/**
 * Result of the allow-login (secondary device) toggle on SettingAccountActivity: the checkbox
 * takes the value the server sends back.
 */
final class AllowLoginCallback extends LoadingErrorListener {
    private final SettingAccountActivity activity;

    AllowLoginCallback(Context context, SettingAccountActivity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        if (result instanceof Settings2) {
            activity.btnAllowLogin.checkbox.setChecked(((Settings2) result).privacyAllowSecondaryDeviceLogin);
        }
    }
}
