package com.linecorp.linelite.ui.android.setting;

import android.content.Context;
import android.content.Intent;

import com.linecorp.linelite.ui.android.common.WebViewActivity;

import app.rpc.result.SecurityCenterResult;
import app.util.LoadingErrorListener;

/**
 * Result of the account migration token request on SettingAccountActivity: opens the security
 * center page with the issued token and cookie path.
 */
final class AccountMigrationCallback extends LoadingErrorListener {
    private final SettingAccountActivity activity;

    AccountMigrationCallback(Context context, SettingAccountActivity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        if (result instanceof SecurityCenterResult) {
            SecurityCenterResult securityCenter = (SecurityCenterResult) result;
            Intent intent = new Intent(activity, WebViewActivity.class);
            // WebViewActivity reads these extras under the same names.
            intent.putExtra("EXTRA_URL", securityCenter.uri);
            intent.putExtra("EXTRA_2ND_AUTH_TOKEN", securityCenter.token);
            intent.putExtra("EXTRA_2ND_AUTH_COOKIE_PATH", securityCenter.cookiePath);
            activity.startActivity(intent);
        }
    }
}
