/*
 * Handles the result of turning contact syncing off from the friend settings screen. It sets both
 * the auto-add checkbox and the visibility of the local-contact row from the returned
 * SettingsStruct.
 */
package com.linecorp.linelite.ui.android.setting.friend;

import android.content.Context;

import com.linecorp.linelite.app.module.base.util.ErrorDialogSubscriber;

import jp.quatenex.talk.protocol.thriftv1.SettingsStruct;

final class AutoAddCheckCallback extends ErrorDialogSubscriber {
    private SettingFriendActivity activity;

    AutoAddCheckCallback(SettingFriendActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        // A result that is not a SettingsStruct changes nothing on screen.
        if (o instanceof SettingsStruct) {
            SettingsStruct settings = (SettingsStruct) o;
            activity.btnAddFriendAutomatically.checkBox.setChecked(settings.isAddFriendAutomatically());
            activity.updateContactSyncVisibility(settings);
        }
    }
}
