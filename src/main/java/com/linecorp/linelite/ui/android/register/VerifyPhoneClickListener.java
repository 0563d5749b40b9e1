/*
 * Dispatches clicks on the verify screen by view id. The TTS link asks for confirmation and then
 * requests a voice call. The resend link requests a new code, handled by ResendCodeCallback. Next
 * submits the typed code through verifyAnotherDevice to the shared callback listener; clicks on
 * other ids do nothing.
 */
package com.linecorp.linelite.ui.android.register;

import android.view.View;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.module.messages.MessageBundle;
import app.ui.bitmap.UiUtil;

final class VerifyPhoneClickListener implements View.OnClickListener {
    /**
     * Package-visible so RequestTtsRunnable, TtsCallback and ResendCodeCallback can reach the
     * verify activity.
     */
    final RegisterVerifyPhoneNumberActivity activity;

    VerifyPhoneClickListener(RegisterVerifyPhoneNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.register_verify_phone_number_tv_tts:
                UiUtil.buildAskOkCancelDialog(activity, MessageBundle.getMessage(307),
                        new RequestTtsRunnable(this), null);
                break;
            case R.id.register_verify_phone_number_tv_resend:
                ResendCodeCallback action = new ResendCodeCallback(this, activity);
                activity.registerViewModel.resendVerificationCode(action);
                break;
            case R.id.register_verify_phone_number_btn_next:
                // SmsCodeListener also reaches this branch through performClick, so auto-filled
                // and typed codes share one submit path.
                activity.registerViewModel.verifyAnotherDevice(activity.etVerifyCode.getText().toString(), activity.callbackListener);
                break;
        }
    }
}
