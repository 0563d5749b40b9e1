package com.linecorp.linelite.ui.android.setting.friend;

import android.content.Context;

import com.linecorp.linelite.app.module.base.util.ErrorDialogSubscriber;
import com.linecorp.linelite.ui.android.setting.SettingHiddenBlockFriendsActivity;

/**
 * Reloads only after success; failures are not handled here and stay with the superclass.
 */
final class HiddenFriendsClickHandler extends ErrorDialogSubscriber {
	private SettingHiddenBlockFriendsActivity activity = null;
	
	HiddenFriendsClickHandler(SettingHiddenBlockFriendsActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}
	
	/**
	 * The activity's isBlockList flag is read when the callback fires, not when the handler is
	 * created.
	 */
	@Override
	public final void onSuccess(Object object) {
		// Reload the blocked list or the hidden list, depending on the activity's mode.
		if (activity.isBlockList) {
			activity.settingsViewModel.loadBlockedFriends();
		} else {
			activity.settingsViewModel.loadHiddenFriends();
		}
	}
}
