package com.linecorp.linelite.ui.android.addfriends;

/**
 * Invite Single Local Contacts to Line by SMS 
 * 
 */
final class InviteBySmsLauncher implements Runnable {

	private StartInviteBySmsTask task;

	InviteBySmsLauncher(StartInviteBySmsTask task) {
		this.task = task;
	}

	/**
	 * Launch InviteBySmsActivity
	 */
	@Override
	public final void run() {
		// Passes an Activity as context, so createIntent adds no NEW_TASK flag.
		task.activity.startActivity(InviteBySmsActivity.createIntent(task.activity));
	}

}
