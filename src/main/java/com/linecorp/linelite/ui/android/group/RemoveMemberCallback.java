/*
 * On a successful removal, this drops the task's member id from the activity's member list and
 * rebuilds the rows, so that member disappears.
 */
package com.linecorp.linelite.ui.android.group;

import android.content.Context;

import app.util.LoadingErrorListener;

public class RemoveMemberCallback extends LoadingErrorListener {
	public final RemoveMemberTask task;

	public RemoveMemberCallback(RemoveMemberTask task, Context context) {
		super(context);
		this.task = task;
	}

	@Override public void onSuccess(Object result) {
		task.activity.memberIds.remove(task.mid);
		task.activity.refreshMemberList();
	}
}
