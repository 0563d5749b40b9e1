/*
 * Handles a successful resend of the verification code: it hides the resend button on the verify
 * screen, then shows a message box. Only onResult is overridden, so failures use the inherited
 * onFailure.
 */
package com.linecorp.linelite.ui.android.register;

import android.content.Context;
import android.view.View;

import com.linecorp.linelite.app.module.base.util.ErrorDialogController;
import com.linecorp.linelite.app.module.messages.MessageBundle;
import app.ui.bitmap.UiUtil;

final class ResendCodeCallback extends ErrorDialogController {
    private VerifyPhoneClickListener parentClickListener;

    ResendCodeCallback(VerifyPhoneClickListener parentClickListener, Context context) {
        super(context);
        this.parentClickListener = parentClickListener;
    }

    @Override
    public final void onResult(Object result) {
        parentClickListener.activity.btnResend.setVisibility(View.GONE);
        String message = MessageBundle.getMessage(288);
        UiUtil.showMessageBox(this.getContext(), message);
    }
}
