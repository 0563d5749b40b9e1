/*
 * Packages an unblock request for one user as a named runnable, holding the user id and callback
 * until run is called.
 */
package com.linecorp.linelite.ui.android.setting.friend;

import com.linecorp.linelite.app.module.base.util.NamedRunnable;
import app.util.ResultCallback;
import com.linecorp.linelite.ui.android.setting.SettingHiddenBlockFriendsActivity;

final class UnblockFriendTask extends NamedRunnable {
	private SettingHiddenBlockFriendsActivity activity = null;
	private String userId = null;
	private ResultCallback callback = null;
	
	UnblockFriendTask(SettingHiddenBlockFriendsActivity activity, String name, String userId, ResultCallback callback) {
		super(name);
		this.activity = activity;
		this.userId = userId;
		this.callback = callback;
	}
	
	@Override
	public final void run() {
		// The activity's contactViewModel is looked up at run time, and the callback goes to
		// unblockContact unchanged.
		activity.contactViewModel.unblockContact(userId, callback);
	}
}
