/*
 * Receives the result of toggleSearchByPhoneNumber, which SettingFriendActivity starts, and sets
 * the allow-add-from-other-users checkbox from the returned settings.
 */
package com.linecorp.linelite.ui.android.setting.friend;

import android.content.Context;

import com.linecorp.linelite.app.module.base.util.ErrorDialogSubscriber;

import jp.quatenex.talk.protocol.thriftv1.SettingsStruct;

final class AllowAddFriendCallback extends ErrorDialogSubscriber {
    private SettingFriendActivity activity;

    AllowAddFriendCallback(SettingFriendActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        // A result of any other type is ignored, and the checkbox keeps its state.
        if (o instanceof SettingsStruct) {
            SettingsStruct settings = (SettingsStruct) o;
            activity.btnAllowAddFriendFromOtherUsers.checkBox.setChecked(settings.isAllowAddFriendFromOtherUsers());
        }
    }
}
