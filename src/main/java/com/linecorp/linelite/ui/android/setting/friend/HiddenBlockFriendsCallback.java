/*
 * Callback for an action on the hidden/blocked friends screen. It always closes the progress
 * dialog first, then on success reloads the list the activity shows, or on failure shows the
 * error.
 */
package com.linecorp.linelite.ui.android.setting.friend;

import com.linecorp.linelite.app.module.base.util.ResultCallback;
import app.ui.bitmap.UiUtil;
import com.linecorp.linelite.ui.android.setting.SettingHiddenBlockFriendsActivity;

final class HiddenBlockFriendsCallback implements ResultCallback
{
    private SettingHiddenBlockFriendsActivity activity;

    HiddenBlockFriendsCallback(SettingHiddenBlockFriendsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result)
    {
        activity.dismissProgressDialog();
        // isBlockList decides which list is reloaded, so the screen refreshes the one it is
        // showing rather than both.
        if(activity.isBlockList)
        {
            activity.settingsViewModel.loadBlockedFriends();
        }
        else
        {
            activity.settingsViewModel.loadHiddenFriends();
        }
    }

    @Override
    public final void onFailure(Throwable e)
    {
        activity.dismissProgressDialog();
        // The error is shown only after the dialog is gone, so it is not covered by it.
        UiUtil.showError(activity, e);
    }
}
