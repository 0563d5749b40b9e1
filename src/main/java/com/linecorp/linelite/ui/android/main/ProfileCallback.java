/*
 * Callback2 for a profile popup dialog: a BuddyDetail result is passed to the dialog's
 * setMemberCount, any other result is ignored, and a failure shows an error dialog in the dialog's
 * own context.
 */
package com.linecorp.linelite.ui.android.main;

import com.linecorp.linelite.app.module.base.util.Callback2;
import app.dialog.ProfilePopupDialog;
import app.ui.bitmap.UiUtil;

import app.rpc.result.BuddyDetail;

final class ProfileCallback implements Callback2 {
	
	private ProfilePopupDialog profilePopupDialog;
	
	ProfileCallback(ProfilePopupDialog profilePopupDialog) {
		this.profilePopupDialog = profilePopupDialog;
	}

	@Override
	public final void onResult(Object result) {
		if(result instanceof BuddyDetail) {
			profilePopupDialog.setMemberCount((BuddyDetail)result);
		}
	}

	@Override
	public final void onFailure(Throwable error) {
		UiUtil.showErrorDialog(profilePopupDialog.getContext(), error, null);
	}

}
