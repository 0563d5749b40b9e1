package com.linecorp.linelite.ui.android.register;

import android.content.Context;
import android.support.v4.media.session.MediaControllerCompat;
import android.view.View;

import com.linecorp.linelite.app.module.base.util.DialogController;
import com.linecorp.linelite.app.module.messages.MessageBundle;
import com.linecorp.linelite.ui.android.common.UIUtil;
import jp.quatenex.talk.protocol.thriftv1.OperationType;

final class TtsCallback extends DialogController {
    private RequestTtsRunnable parentRequest;

    TtsCallback(RequestTtsRunnable parentRequest, Context context) {
        super(context);
        this.parentRequest = parentRequest;
    }

    /**
     * Once the call is placed, resend is hidden and the telephony receiver is registered.
     * VerifyPhoneCallback unregisters it on any verify result.
     */
    @Override
    public final void onResult(Object result) {
        parentRequest.parentClickListener.activity.btnResend.setVisibility(View.GONE);
        parentRequest.parentClickListener.activity.registerTelephonyReceiver();
    }

    @Override
    public final void onFailure(Throwable throwable) {
        // VOICE_CALL_UNAVAILABLE gets message 158. Other failures show the generic error dialog,
        // and both leave resend visible.
        if (MediaControllerCompat.a(throwable, OperationType.VOICE_CALL_UNAVAILABLE)) {
            UIUtil.showMessageBox(this.getContext(), MessageBundle.getMessage(158));
        } else {
            UIUtil.showErrorDialog(this.getContext(), throwable, null);
        }
    }
}
