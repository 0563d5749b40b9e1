/*
 * Runnable that opens InviteByEmailActivity from the AddFriendsActivity held by its
 * StartInviteByEmailTask, using the intent built by InviteByEmailActivity.createIntent.
 */
package com.linecorp.linelite.ui.android.addfriends;

/**
 * Launch Activity ( Local Contacts to LINE )
 * 
 */
final class InviteByEmailLauncher implements Runnable {
	private StartInviteByEmailTask task;

	InviteByEmailLauncher(StartInviteByEmailTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		task.activity.startActivity(InviteByEmailActivity.createIntent(task.activity));
	}

}
