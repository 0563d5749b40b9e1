/*
 * Holds a ProfilePopupManager.Caller and passes it, with the given context and mid, to
 * ProfilePopupDialog.showPopup on each show call.
 */
package com.linecorp.linelite.ui.android.main;

import android.content.Context;

public final class ProfilePopupLauncher {
	
	private ProfilePopupManager.Caller caller;
	
	public ProfilePopupLauncher(ProfilePopupManager.Caller caller) {
		this.caller = caller;
	}
	
	public final void show(Context context, String mid) {
		app.dialog.ProfilePopupDialog.showPopup(context, caller, mid);
	}

}
