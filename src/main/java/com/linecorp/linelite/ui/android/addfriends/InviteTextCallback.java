/*
 * Handles an invite-link load result for an InviteTextTask, sharing the link or showing the error.
 */
package com.linecorp.linelite.ui.android.addfriends;

import app.util.ResultCallback;
import app.ui.bitmap.UiUtil;

final class InviteTextCallback implements ResultCallback {

	private InviteTextTask task;

	InviteTextCallback(InviteTextTask task) {
		this.task = task;
	}

	@Override
	public final void onSuccess(Object result) {
		// The result must be a String; any other type throws ClassCastException before anything is
		// shared.
		String inviteLink = (String) result;
		task.activity.shareText(inviteLink);
	}

	@Override
	public final void onException(Throwable e) {
		UiUtil.showErrorDialog(task.activity, e, null);
	}

}
