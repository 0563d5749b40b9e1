/*
 * Handles the result of a voice-call request, reaching the activity through RequestTtsRunnable and
 * its click listener. On success it hides the resend button and registers the activity's telephony
 * receiver. On failure, VOICE_CALL_UNAVAILABLE gets a dedicated message box and every other error
 * gets a generic error dialog.
 */
package com.linecorp.linelite.ui.android.register;

import android.content.Context;
import app.chat.api.AppUtilKt;
import android.view.View;

import com.linecorp.linelite.app.module.base.util.DialogController;
import com.linecorp.linelite.app.module.messages.MessageBundle;
import app.ui.bitmap.UiUtil;
import jp.quatenex.talk.protocol.thriftv1.OperationType;

final class TtsCallback extends DialogController {
    private RequestTtsRunnable parentRequest;

    TtsCallback(RequestTtsRunnable parentRequest, Context context) {
        super(context);
        this.parentRequest = parentRequest;
    }

    @Override
    public final void onResult(Object result) {
        parentRequest.parentClickListener.activity.btnResend.setVisibility(View.GONE);
        // VerifyPhoneCallback.onResult unregisters this receiver once any CallbackType result
        // arrives.
        parentRequest.parentClickListener.activity.registerTelephonyReceiver();
    }

    @Override
    public final void onFailure(Throwable throwable) {
        if (AppUtilKt.isErrorCode(throwable, OperationType.VOICE_CALL_UNAVAILABLE)) {
            UiUtil.showMessageBox(this.getContext(), MessageBundle.getMessage(158));
        } else {
            UiUtil.showErrorDialog(this.getContext(), throwable, null);
        }
    }
}
