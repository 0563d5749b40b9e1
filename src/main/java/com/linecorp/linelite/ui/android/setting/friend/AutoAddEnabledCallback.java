/*
 * Handles the result of enabling contact syncing after the user confirms the dialog. It updates
 * the checkbox and the local-contact row from the returned settings, then starts a contact sync
 * right away.
 */
package com.linecorp.linelite.ui.android.setting.friend;

import android.content.Context;

import com.linecorp.linelite.app.module.base.util.ErrorDialogSubscriber;

import jp.quatenex.talk.protocol.thriftv1.SettingsStruct;

final class AutoAddEnabledCallback extends ErrorDialogSubscriber {
    private AutoAddFriendRunnable autoAddRunnable;

    AutoAddEnabledCallback(AutoAddFriendRunnable autoAddRunnable, Context context) {
        super(context);
        this.autoAddRunnable = autoAddRunnable;
    }

    @Override
    public void onSuccess(Object o) {
        if (o instanceof SettingsStruct) {
            SettingsStruct settings = (SettingsStruct) o;
            autoAddRunnable.activity.btnAddFriendAutomatically.checkBox.setChecked(settings.isAddFriendAutomatically());
            autoAddRunnable.activity.updateContactSyncVisibility(settings);
            // The sync request runs even if the returned settings report auto-add as off.
            autoAddRunnable.activity.requestContactSync();
        }
    }
}
