/*
 * Click handler for one login session entry: it shows progress and asks the device list view model
 * to delete that session by its token key, with SessionRemoveCallback handling the outcome.
 */
package com.linecorp.linelite.ui.android.setting.devicelist;

import android.view.View;

import jp.quatenex.talk.protocol.thriftv1.LoginSession;

final class SessionClickListener implements View.OnClickListener
{
	private LoginSession session;
	final DeviceListActivity activity;

	SessionClickListener(DeviceListActivity activity, LoginSession session)
	{
		this.activity = activity;
		this.session = session;
	}

	@Override
	public final void onClick(View v)
	{
		// A listener built without a session ignores clicks, so no progress is shown and no delete
		// is sent.
		if (session == null)
			return;

		String tokenKey = session.getTokenKey();
		activity.showProgress();
		activity.viewModel.deleteSession(tokenKey, new SessionRemoveCallback(this));
	}
}
