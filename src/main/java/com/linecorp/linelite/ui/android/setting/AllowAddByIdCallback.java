package com.linecorp.linelite.ui.android.setting;

import android.content.Context;

import app.rpc.result.Settings2;
import app.util.LoadingErrorListener;

/**
 * Result of the allow-add-by-id toggle on SettingAccountActivity: the checkbox takes the value
 * the server sends back, not the local click.
 */
final class AllowAddByIdCallback extends LoadingErrorListener {
    private final SettingAccountActivity activity;

    AllowAddByIdCallback(Context context, SettingAccountActivity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        if (result instanceof Settings2) {
            activity.btnAllowAddById.checkbox.setChecked(((Settings2) result).privacySearchByUserid);
        }
    }
}
