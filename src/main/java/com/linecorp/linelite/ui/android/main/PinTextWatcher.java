/*
 * Enables SecondaryPinActivity's Next button only when the entered text reaches pinLength.
 */
package com.linecorp.linelite.ui.android.main;

import com.linecorp.linelite.app.module.base.util.StringUtils;
import com.linecorp.linelite.ui.android.widget.StringResultListener;

final class PinTextWatcher implements StringResultListener {

	private SecondaryPinActivity activity;

	PinTextWatcher(SecondaryPinActivity activity) {
		this.activity = activity;
	}

	@Override public final void onResult(String s) {
		if (StringUtils.isEmpty(s)) {
			activity.btnNext.setEnabled(false);
			return;
		}

		// With pinLength 6, five characters keep the button disabled and six or more enable it.
		activity.btnNext.setEnabled(s.length() >= activity.pinLength);
	}

}
