/*
 * StringFilter that returns MessageBundle message 7, one space and the input, built with
 * String.format; a null input is written as the text "null".
 */
package com.linecorp.linelite.ui.android.main;

import com.linecorp.linelite.app.module.messages.MessageBundle;
import com.linecorp.linelite.ui.android.widget.StringFilter;

final class StatusTitleFormatter implements StringFilter {

	private ProfilePopupDialog profilePopupDialog;

	StatusTitleFormatter(ProfilePopupDialog profilePopupDialog) {
		this.profilePopupDialog = profilePopupDialog;
	}

	@Override
	public final String filter(String input) {
		return String.format("%s %s", MessageBundle.getMessage(7) ,input);
	}

}
