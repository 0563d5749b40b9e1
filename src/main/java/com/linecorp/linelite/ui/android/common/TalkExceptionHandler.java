/*
 * Maps server error codes to app reactions: fatal-error notices, a full reset with shutdown, or a
 * plain message. handleTalkError returns true when it acted on the code and false for any other
 * code.
 */
package com.linecorp.linelite.ui.android.common;

import app.ui.bitmap.UiUtil;
import android.content.Context;
import app.core.AppCleaner;

import com.linecorp.linelite.app.base.ErrorHandler;
import com.linecorp.linelite.app.base.NotiPresenter.FatalErrorType;
import app.core.AppRuntime;
import com.linecorp.linelite.app.main.LineApplication;

import app.rpc.result.ErrorCode;
import app.rpc.result.ErrorInfo;

public final class TalkExceptionHandler implements ErrorHandler {
	@Override
	public boolean handleTalkError(ErrorInfo exception, Object context) {
		ErrorCode code = exception.getCode();
		String reason = exception.getReason();
		// REVOKE and EXPIRED both lead to the secondary-logout notice, and LOG_OUT clears state
		// and shuts down with no notice. Any other reason, null included, gets the generic
		// not-authorized notice.
		if (code == ErrorCode.NOT_AUTHORIZED_DEVICE) {
			if ("REVOKE".equals(reason)) {
				notifyFatalError(FatalErrorType.SECONDARY_LOGOUT);
			} else if ("EXPIRED".equals(reason)) {
				notifyFatalError(FatalErrorType.SECONDARY_LOGOUT);
			} else if ("LOG_OUT".equals(reason)) {
				AppCleaner.resetState();
				LineApplication.shutdown();
			} else {
				notifyFatalError(FatalErrorType.NOT_AUTHORIZED_DEVICE);
			}
			return true;

		} else if (code == ErrorCode.NOT_AVAILABLE_USER) {
			notifyFatalError(FatalErrorType.NOT_AVAILABLE_USER);
			return true;

		} else if (code == ErrorCode.AUTHENTICATION_FAILED) {
			notifyFatalError(FatalErrorType.AUTHENTICATION_FAILED);
			return true;

		} else if (code == ErrorCode.MESSAGE_DEFINED_ERROR) {
			// The reason shows as a dialog when the caller passed an Android Context, and as a
			// toast otherwise.
			if (context instanceof Context) {
				UiUtil.showMessageBox((Context)context, reason);
			} else {
				UiUtil.showToast(reason);
			}
			return true;
		}
		return false;
	}

	private static void notifyFatalError(FatalErrorType type) {
		AppRuntime.getNotiPresenter().showFatalError(type);
	}
}
