/*
 * Runs when the user confirms cancelling an invitation: queues a chat-invitation cancel on the
 * view model's executor, with one callback serving as both result and error listener.
 */
package com.linecorp.linelite.ui.android.group;

import app.viewmodel.task.CancelChatInvitationTask;

public class CancelInvitationTask implements Runnable {
	public final EditGroupActivity activity;
	public final String mid;

	public CancelInvitationTask(EditGroupActivity activity, String mid) {
		this.activity = activity;
		this.mid = mid;
	}

	@Override public void run() {
		CancelInvitationCallback callback = new CancelInvitationCallback(this, activity);
		activity.viewModel.lock.execute(new CancelChatInvitationTask(activity.viewModel, mid, activity.groupId, callback, callback));
	}
}
