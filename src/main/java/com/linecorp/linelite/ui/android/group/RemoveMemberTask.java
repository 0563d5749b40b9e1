/*
 * Runs when the user confirms removing a member: queues a chat-member removal on the view model's
 * executor, with one callback serving as both result and error listener.
 */
package com.linecorp.linelite.ui.android.group;

import app.viewmodel.task.RemoveChatMemberTask;

public class RemoveMemberTask implements Runnable {
	public final EditGroupActivity activity;
	public final String mid;

	public RemoveMemberTask(EditGroupActivity activity, String mid) {
		this.activity = activity;
		this.mid = mid;
	}

	@Override public void run() {
		RemoveMemberCallback callback = new RemoveMemberCallback(this, activity);
		activity.viewModel.lock.execute(new RemoveChatMemberTask(activity.viewModel, mid, activity.groupId, callback, callback));
	}
}
