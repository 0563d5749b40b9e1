package com.linecorp.linelite.ui.android.addfriends;

import com.linecorp.linelite.app.module.base.util.Callback2;
import app.ui.bitmap.UiUtil;

final class InviteTextCallback implements Callback2 {

	private InviteTextTask task;

	InviteTextCallback(InviteTextTask task) {
		this.task = task;
	}

	@Override
	public final void onResult(Object t) {
		// The result must be a String link. Any other type throws ClassCastException.
		String inviteLink = (String) t;
		task.activity.shareText(inviteLink);
	}

	@Override
	public final void onFailure(Throwable e) {
		// Failures are shown as an error dialog over the add-friends screen.
		UiUtil.showErrorDialog(task.activity, e, null);
	}

}
