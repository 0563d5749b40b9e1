/*
 * Enables the migration PIN screen's verify button only when the entered string has four or more
 * characters; null or empty input disables it.
 */
package com.linecorp.linelite.ui.android.register;

import android.text.TextUtils;

import com.linecorp.linelite.ui.android.widget.StringResultListener;

final class PinInputWatcher implements StringResultListener {
    private RegisterVerifyMigrationPinActivity activity;

    PinInputWatcher(RegisterVerifyMigrationPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String result) {
        if (result == null || TextUtils.isEmpty(result)) {
            activity.btnVerify.setEnabled(false);
        } else {
            // For example "123" disables the button, while "1234" or any longer input enables it.
            activity.btnVerify.setEnabled(result.length() >= 4);
        }
    }
}
