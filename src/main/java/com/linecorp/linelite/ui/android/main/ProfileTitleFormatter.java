/*
 * StringFilter that joins MessageBundle message 7 and its input with one space, so input "abc"
 * yields that message followed by " abc".
 */
package com.linecorp.linelite.ui.android.main;

import com.linecorp.linelite.app.module.messages.MessageBundle;
import com.linecorp.linelite.ui.android.widget.StringFilter;

final class ProfileTitleFormatter implements StringFilter {

	private ProfilePopupDialog profilePopupDialog;

	ProfileTitleFormatter(ProfilePopupDialog profilePopupDialog) {
		this.profilePopupDialog = profilePopupDialog;
	}

	@Override
	public final String filter(String input) {
		return String.format("%s %s", MessageBundle.getMessage(7) ,input);
	}

}
