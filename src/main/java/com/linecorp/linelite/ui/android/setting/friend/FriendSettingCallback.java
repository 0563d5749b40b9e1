/*
 * Callback for a friend settings request: it hides progress on either outcome, copies the
 * search-by-phone-number flag of a returned Settings2 into the allow-friend checkbox on success,
 * and shows the error on failure.
 */
package com.linecorp.linelite.ui.android.setting.friend;

import com.linecorp.linelite.app.module.base.util.ResultCallback;
import app.ui.bitmap.UiUtil;

import jp.quatenex.talk.protocol.thriftv1.Settings2;

final class FriendSettingCallback implements ResultCallback
{
	private SettingFriendActivity activity;

	FriendSettingCallback(SettingFriendActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onSuccess(Object result)
	{
		activity.dismissProgress();
		// A result of any other type, or null, leaves the checkbox as it was.
		if (result instanceof Settings2)
		{
			Settings2 settings = (Settings2) result;
			activity.allowFriendCheckbox.checkbox.setChecked(settings.isSearchByPhoneNumber());
		}
	}

	@Override
	public final void onFailure(Throwable error)
	{
		activity.dismissProgress();
		UiUtil.showError(activity, error);
	}
}
