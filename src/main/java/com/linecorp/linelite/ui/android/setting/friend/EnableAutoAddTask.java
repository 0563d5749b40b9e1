/*
 * Runnable that shows progress and asks the settings view model to turn contact sync on, with
 * SettingFriendLoadCallback receiving the result.
 */
package com.linecorp.linelite.ui.android.setting.friend;

final class EnableAutoAddTask implements Runnable
{
	final SettingFriendActivity activity;

	EnableAutoAddTask(SettingFriendActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void run()
	{
		activity.showProgress();
		activity.settingsViewModel.setPrivacySyncContacts(true, new SettingFriendLoadCallback(this));
	}
}
