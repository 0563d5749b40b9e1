/*
 * Change listener that converts the edited value to a string, trims it, and sends it as the new
 * status message; errors go to a new ErrorDialogSubscriber on the profile activity.
 */
package com.linecorp.linelite.ui.android.setting;

import com.linecorp.linelite.app.module.base.util.ChangeListener;
import com.linecorp.linelite.app.module.base.util.ErrorDialogSubscriber;

final class ProfileStatusSetter implements ChangeListener {
	
	private SettingMyProfileActivity activity;
	
	ProfileStatusSetter(SettingMyProfileActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onChanged(Object value) {
		activity.viewModel.setStatusMessage(value.toString().trim(),
				new ErrorDialogSubscriber(activity));
	}
	
}
