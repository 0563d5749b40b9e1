/*
 * Task that asks PermissionManager for contacts access from the add-friends activity and hands it
 * an InviteByEmailLauncher, which reads this task's activity to open the email invite screen.
 */
package com.linecorp.linelite.ui.android.addfriends;

import com.linecorp.linelite.app.module.base.util.NamedRunnable;
import com.linecorp.linelite.ui.android.common.PermissionManager;

/**
 * Invite Local Contacts to Line by Email <br>
 */
final class StartInviteByEmailTask extends NamedRunnable {

	final AddFriendsActivity activity;

	StartInviteByEmailTask(AddFriendsActivity context, String name) {
		super(name);
		this.activity = context;
	}

	@Override
	public final void run() {

		PermissionManager p = PermissionManager.instance;
		p.requestContacts(activity, new InviteByEmailLauncher(this));
	}

}
