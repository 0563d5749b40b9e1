/*
 * Result callback for RegisterFirstActivity that dismisses the progress indicator on both
 * outcomes. Success starts RegisterInitializeActivity and finishes the current activity, while
 * failure shows the error and leaves the user on this screen.
 */
package com.linecorp.linelite.ui.android.register;

import com.linecorp.linelite.app.module.base.util.ResultCallback;
import app.ui.bitmap.UiUtil;

final class RegisterFirstCallback implements ResultCallback {

	private RegisterFirstActivity activity;

	RegisterFirstCallback(RegisterFirstActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(Object result) {
		activity.dismissProgress();
		activity.startActivity(RegisterInitializeActivity.createIntent(activity));
		activity.finish();
	}

	@Override
	public final void onFailure(Throwable e) {
		activity.dismissProgress();
		UiUtil.showError(activity, e);
	}
}
