/*
 * On a successful invitation cancel, this removes the task's member id from the activity's pending
 * list and rebuilds the rows, so that entry disappears.
 */
package com.linecorp.linelite.ui.android.group;

import android.content.Context;

import app.util.LoadingErrorListener;

public class CancelInvitationCallback extends LoadingErrorListener {
	public final CancelInvitationTask task;

	public CancelInvitationCallback(CancelInvitationTask task, Context context) {
		super(context);
		this.task = task;
	}


	@Override public void onSuccess(Object result) {
		task.activity.pendingMemberIds.remove(task.mid);
		task.activity.refreshMemberList();
	}
}
