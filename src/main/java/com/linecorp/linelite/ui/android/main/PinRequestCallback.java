/*
 * Callback for a PIN request from SecondaryPinActivity. Both outcomes first dismiss the progress
 * dialog. Success shows the activity's success message, and failure shows either a retry dialog or
 * a generic error.
 */
package com.linecorp.linelite.ui.android.main;

import app.chat.api.AppUtilKt;

import com.linecorp.linelite.app.module.base.util.Callback2;
import com.linecorp.linelite.app.module.messages.MessageBundle;
import app.ui.bitmap.UiUtil;

import jp.quatenex.talk.protocol.thriftv1.OperationType;

final class PinRequestCallback implements Callback2 {

	private SecondaryPinActivity activity;

	PinRequestCallback(SecondaryPinActivity activity) {
		this.activity = activity;
	}

	@Override public final void onResult(Object r) {
		activity.dismissProgressDialog();
		// Both buttons run finishAction, so either choice ends the flow.
		UiUtil.showTwoButtonDialog(activity, activity.successMessage, activity.finishAction, activity.finishAction);
	}

	@Override public final void onFailure(Throwable t) {
		activity.dismissProgressDialog();

		// For CODE_45, both buttons run focusPinRunnable, which reselects the PIN field for
		// another entry.
		if (AppUtilKt.isErrorCode(t, OperationType.CODE_45)) {
			UiUtil.showTwoButtonDialog(activity, MessageBundle.getMessage(212), activity.focusPinRunnable, activity.focusPinRunnable);
			return;
		}

		UiUtil.showErrorDialog(activity, t, null);
	}

}
