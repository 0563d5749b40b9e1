/*
 * Receives the result of the email verification started by ForgotPasswordClickListener and reaches
 * the activity through that listener. Both outcomes first dismiss the progress indicator. Success
 * and a WRONG_REQUEST error code both show MessageBundle message 203, and any other failure is
 * shown as an error.
 */
package com.linecorp.linelite.ui.android.register;

import app.chat.api.AppUtilKt;

import com.linecorp.linelite.app.module.base.util.ResultCallback;
import com.linecorp.linelite.app.module.messages.MessageBundle;
import app.ui.bitmap.UiUtil;

import jp.quatenex.talk.protocol.thriftv1.ErrorCode;

final class ForgotPasswordResultCallback implements ResultCallback {

	private ForgotPasswordClickListener listener;

	ForgotPasswordResultCallback(ForgotPasswordClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onSuccess(Object result) {
		listener.activity.dismissProgress();
		UiUtil.showMessage(listener.activity, MessageBundle.getMessage(203));
	}

	@Override
	public final void onFailure(Throwable e) {
		listener.activity.dismissProgress();
		if (AppUtilKt.isErrorCode(e, ErrorCode.WRONG_REQUEST)) {
			UiUtil.showMessage(listener.activity, MessageBundle.getMessage(203));
		} else {
			UiUtil.showError(listener.activity, e);
		}
	}
}
