package com.linecorp.linelite.ui.android.common;

import android.content.Context;
import android.support.v4.media.session.MediaControllerCompat;

import com.linecorp.linelite.app.base.ErrorHandler;
import com.linecorp.linelite.app.base.NotiPresenter.FatalErrorType;
import com.linecorp.linelite.app.main.AppComponents;
import com.linecorp.linelite.app.main.LineApplication;

import jp.quatenex.talk.protocol.thriftv1.OperationType;
import jp.quatenex.talk.protocol.thriftv1.TalkException;

public final class TalkExceptionHandler implements ErrorHandler {
	@Override
	public boolean handleTalkError(TalkException exception, Object context) {
		OperationType code = exception.getCode();
		String reason = exception.getReason();
		if (code == OperationType.CODE_8) {
			// The reason checks are null-safe, and any other or null reason falls to
			// NOT_AUTHORIZED_DEVICE.
			if ("REVOKE".equals(reason)) {
				notifyFatalError(FatalErrorType.REVOKE_AUTH_TOKEN);
			} else if ("EXPIRED".equals(reason)) {
				notifyFatalError(FatalErrorType.TOKEN_EXPIRED);
			} else if ("LOG_OUT".equals(reason)) {
				MediaControllerCompat.e();
				LineApplication.shutdown();
			} else {
				notifyFatalError(FatalErrorType.NOT_AUTHORIZED_DEVICE);
			}
			return true;

		} else if (code == OperationType.CODE_7) {
			notifyFatalError(FatalErrorType.NOT_AVAILABLE_USER);
			return true;

		} else if (code == OperationType.CODE_1) {
			notifyFatalError(FatalErrorType.AUTHENTICATION_FAILED);
			return true;

		} else if (code == OperationType.CODE_29) {
			// A message box needs a Context; without one the reason is shown as a toast.
			if (context instanceof Context) {
				UIUtil.showMessageBox((Context)context, reason);
			} else {
				UIUtil.showToast(reason);
			}
			return true;
		}
		return false;
	}

	private static void notifyFatalError(FatalErrorType type) {
		AppComponents.getInstance().getNotiPresenter().showFatalError(type);
	}
}
