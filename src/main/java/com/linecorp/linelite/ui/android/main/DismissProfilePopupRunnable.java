package com.linecorp.linelite.ui.android.main;

import com.linecorp.linelite.app.module.base.log.LOG;
import app.dialog.ProfilePopupDialog;

final class DismissProfilePopupRunnable implements Runnable {
	
	private ProfilePopupDialog profilePopupManager;
	
	DismissProfilePopupRunnable(ProfilePopupDialog profilePopupManager) {
		this.profilePopupManager = profilePopupManager;
	}

	@Override
	public final void run() {
		// Closes the popup unconditionally, logging first so the dismissal is traceable.
		LOG.d("UNKNOWN_ERROR. dismiss dialog.");
		profilePopupManager.dismiss();
	}

}
