/*
 * On every value change, enables the activity's send button only while the entered text passes
 * MiscUtils.isValidEmail, so any text failing that check leaves it disabled.
 */
package com.linecorp.linelite.ui.android.register;

import com.linecorp.linelite.app.module.base.util.MiscUtils;
import com.linecorp.linelite.ui.android.widget.OnValueChangedListener;

final class ForgotPasswordInputCallback implements OnValueChangedListener {
	ForgotPasswordInputCallback(RegisterForgotPasswordActivity activity) {
		this.activity = activity;
	}

	private RegisterForgotPasswordActivity activity;

	@Override
	public final void onValueChanged(String text) {
		activity.sendButton.setEnabled(MiscUtils.isValidEmail(text));
	}

}
