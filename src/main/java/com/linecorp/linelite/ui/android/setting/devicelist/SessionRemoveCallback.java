/*
 * Handles the result of a session delete started by SessionClickListener, reaching the activity
 * through that listener's activity field.
 */
package com.linecorp.linelite.ui.android.setting.devicelist;

import com.linecorp.linelite.app.module.base.util.ResultCallback;
import app.ui.bitmap.UiUtil;

final class SessionRemoveCallback implements ResultCallback
{
	private SessionClickListener parent;

	SessionRemoveCallback(SessionClickListener parent)
	{
		this.parent = parent;
	}

	@Override
	public final void onSuccess(Object result)
	{
		// Progress is dismissed on both outcomes; on success the sessions are loaded again so the
		// list reflects the delete.
		parent.activity.dismissProgress();
		parent.activity.viewModel.loadSessions();
	}

	@Override
	public final void onFailure(Throwable error)
	{
		parent.activity.dismissProgress();
		UiUtil.showError(parent.activity, error);
	}
}
