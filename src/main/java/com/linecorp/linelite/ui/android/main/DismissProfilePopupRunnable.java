/*
 * Runnable that logs an unknown-error message at debug level and then dismisses the profile popup
 * dialog given to its constructor.
 */
package com.linecorp.linelite.ui.android.main;

import com.linecorp.linelite.app.module.base.log.LOG;
import app.dialog.ProfilePopupDialog;

final class DismissProfilePopupRunnable implements Runnable {
	
	private ProfilePopupDialog profilePopupDialog;
	
	DismissProfilePopupRunnable(ProfilePopupDialog profilePopupDialog) {
		this.profilePopupDialog = profilePopupDialog;
	}

	@Override
	public final void run() {
		LOG.d("UNKNOWN_ERROR. dismiss dialog.");
		profilePopupDialog.dismiss();
	}

}
