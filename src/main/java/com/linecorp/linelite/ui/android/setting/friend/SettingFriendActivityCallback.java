/*
 * Receives the result of a settings request for the friend settings screen. It hides the progress
 * indicator on both paths and, on success, copies the returned Settings2 into the screen.
 */
package com.linecorp.linelite.ui.android.setting.friend;

import com.linecorp.linelite.app.module.base.util.ResultCallback;
import app.ui.bitmap.UiUtil;

import jp.quatenex.talk.protocol.thriftv1.Settings2;

final class SettingFriendActivityCallback implements ResultCallback
{
    private SettingFriendActivity activity;

    SettingFriendActivityCallback(SettingFriendActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result)
    {
        activity.dismissProgress();

        // Results of any other type, including null, change nothing beyond hiding the progress.
        if(result instanceof Settings2)
        {
            Settings2 settings = (Settings2)result;
            // The auto-add checkbox is set from the returned flag before applyContactSettings
            // applies the rest.
            activity.addFriendAutoCheckbox.checkBox.setChecked(settings.isAutoAddFriendEnabled());
            activity.applyContactSettings(settings);
        }
    }

    @Override
    public final void onFailure(Throwable e)
    {
        activity.dismissProgress();
        UiUtil.showError(activity, e);
    }

}
