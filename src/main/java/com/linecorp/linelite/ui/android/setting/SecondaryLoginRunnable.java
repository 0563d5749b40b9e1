/*
 * Fetches SecondaryLoginViewModel from ViewModelCache and asks it to cancel registration.
 * SecondaryLoginCallback, built on the profile activity, handles the result.
 */
package com.linecorp.linelite.ui.android.setting;

import com.linecorp.linelite.app.module.base.mvvm.ViewModelCache;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.SecondaryLoginViewModel;

final class SecondaryLoginRunnable implements Runnable {
	
	private SettingMyProfileActivity activity;
	
	SecondaryLoginRunnable(SettingMyProfileActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		// The cache is looked up by class, and the cast assumes that the entry for this class is a
		// SecondaryLoginViewModel.
		SecondaryLoginViewModel secondaryLoginViewModel = (SecondaryLoginViewModel) ViewModelCache.getInstance().get(SecondaryLoginViewModel.class);
		secondaryLoginViewModel.cancelRegistration(new SecondaryLoginCallback(activity));
	}
	
}
