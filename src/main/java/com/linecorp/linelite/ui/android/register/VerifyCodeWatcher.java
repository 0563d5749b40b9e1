/*
 * Keeps the Next button enabled only while the verification code field holds four or more
 * characters, checked again on every text change.
 */
package com.linecorp.linelite.ui.android.register;

import app.ui.bitmap.TextWatcherAdapter;

final class VerifyCodeWatcher extends TextWatcherAdapter {
    private RegisterVerifyPhoneNumberActivity activity;

    VerifyCodeWatcher(RegisterVerifyPhoneNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        // Reads the field's full text, not the change arguments; for example three characters
        // disable the button and four enable it.
        activity.btnNext.setEnabled(activity.etVerifyCode.getText().length() >= 4);
    }
}
