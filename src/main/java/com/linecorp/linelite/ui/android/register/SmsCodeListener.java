/*
 * Receives an SMS verification code, writes it into the code field, and clicks Next so it is
 * submitted like a typed code; errors are only logged.
 */
package com.linecorp.linelite.ui.android.register;

import com.linecorp.linelite.app.module.base.log.LOG;

final class SmsCodeListener implements SmsCodeCallback {
    private RegisterVerifyPhoneNumberActivity activity;

    SmsCodeListener(RegisterVerifyPhoneNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCodeReceived(String code) {
        // The text is set before the click so that the Next handler reads this code from
        // etVerifyCode.
        activity.etVerifyCode.setText(code);
        activity.btnNext.performClick();
    }

    @Override
    public final void onError(String reason) {
        LOG.e("SmsVerificationCodeListener.onError() reason=" + reason);
    }
}
