/*
 * OK action of the auto-add confirmation dialog: enables contact syncing through the activity's
 * view model and hands the result to AutoAddEnabledCallback.
 */
package com.linecorp.linelite.ui.android.setting.friend;

final class AutoAddFriendRunnable implements Runnable {
    final SettingFriendActivity activity;

    AutoAddFriendRunnable(SettingFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.settingsViewModel.setSyncContactsEnabled(true, new AutoAddEnabledCallback(this, activity));
    }
}
