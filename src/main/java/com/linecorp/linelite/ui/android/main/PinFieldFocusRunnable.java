/*
 * Runnable that selects all text in SecondaryPinActivity's PIN field and shows the keyboard, so
 * the whole PIN can be retyped.
 */
package com.linecorp.linelite.ui.android.main;

import app.ui.bitmap.UiUtil;

final class PinFieldFocusRunnable implements Runnable {

	private SecondaryPinActivity activity;

	PinFieldFocusRunnable(SecondaryPinActivity activity) {
		this.activity = activity;
	}

	@Override public final void run() {
		activity.etPin.getEditText().selectAll();
		UiUtil.showKeyboard(activity.etPin.getEditText());
	}

}
