/*
 * Reads the email field's text when focus leaves it and writes back the trimmed text only when
 * trimming changes it.
 */
package com.linecorp.linelite.ui.android.setting;

import android.view.View;

/**
 * Trims surrounding whitespace from the email field of SettingRegisterEmailActivity when it loses
 * focus.
 */
final class RegisterEmailFocusChangeListener implements View.OnFocusChangeListener {
    private final SettingRegisterEmailActivity activity;

    RegisterEmailFocusChangeListener(SettingRegisterEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            String text = activity.etEmailAddress.getText();
            if (!text.equals(text.trim())) {
                activity.etEmailAddress.setText(text.trim());
            }
        }
    }
}
