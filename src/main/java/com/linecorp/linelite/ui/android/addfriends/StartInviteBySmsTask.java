package com.linecorp.linelite.ui.android.addfriends;

import com.linecorp.linelite.app.module.base.util.NamedRunnable;
import com.linecorp.linelite.ui.android.common.PermissionManager;

/**
 * Invite Single Local Contacts to Line by SMS 
 */
final class StartInviteBySmsTask extends NamedRunnable {

	/** Parent Activity */
	final AddFriendsActivity activity;

	StartInviteBySmsTask(AddFriendsActivity activity, String name) {
		super(name);
		this.activity = activity;
	}

	/**
	 * Request Permission, Launch InviteBySmsLauncher
	 */
	@Override
	public final void run() {

		// The SMS screen is opened by the InviteBySmsLauncher handed to requestContacts, never
		// directly from here.
		PermissionManager.instance.requestContacts(activity, new InviteBySmsLauncher(this));
	}
}
