/*
 * Finishes a request started by an EnableAutoAddTask. It works like the screen's own settings
 * callback, but after applying the returned Settings2 it also starts a contact sync through the
 * owner's activity.
 */
package com.linecorp.linelite.ui.android.setting.friend;

import com.linecorp.linelite.app.module.base.util.ResultCallback;
import app.ui.bitmap.UiUtil;

import jp.quatenex.talk.protocol.thriftv1.Settings2;

final class SettingFriendLoadCallback implements ResultCallback
{
    private EnableAutoAddTask owner;

    SettingFriendLoadCallback(EnableAutoAddTask owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object result)
    {
        owner.activity.dismissProgress();

        if(result instanceof Settings2)
        {
            final Settings2 settings = (Settings2)result;
            owner.activity.addFriendAutoCheckbox.checkBox.setChecked(settings.isAutoAddFriendEnabled());
            owner.activity.applyContactSettings(settings);
            // The sync runs only for a Settings2 result and only after the settings are applied. A
            // failure or another result type never triggers it.
            owner.activity.syncContacts();
        }
    }

    @Override
    public final void onFailure(Throwable e)
    {
        owner.activity.dismissProgress();
        UiUtil.showError(owner.activity, e);
    }

}
