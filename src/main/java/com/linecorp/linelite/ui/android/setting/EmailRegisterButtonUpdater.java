/*
 * Text listener that recomputes the register button's enabled state after each edit; it ignores
 * the passed text and reads the fields directly.
 */
package com.linecorp.linelite.ui.android.setting;

import android.widget.Button;

import com.linecorp.linelite.app.module.base.util.MiscUtils;
import com.linecorp.linelite.ui.android.widget.TextChangeListener;

final class EmailRegisterButtonUpdater implements TextChangeListener {
	
	private SettingRegisterEmailActivity activity;
	
	EmailRegisterButtonUpdater(SettingRegisterEmailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onTextChanged(String unused) {
		boolean enabled = false;
		Button btnRegister = activity.btnRegister;
		// Types other than the two email ones go straight to the password check.
		switch (activity.type) {
		case REGISTER_EMAIL:
		case CHANGE_EMAIL:
			// An invalid address breaks out with the button disabled, and a valid one falls
			// through to the password check.
			if (!MiscUtils.isValidEmail(activity.etEmailAddress.getText()
					.toString())) {
				break;
			}
			// a valid address still needs matching passwords
		default:
			String pass = activity.etPassword.getText().toString();
			String confirm = activity.etPasswordConfirm.getText().toString();
			// For example, "abc123" in both fields enables the button, while "abc12" fails the
			// six-character minimum.
			enabled = pass.length() >= 6 && pass.equals(confirm);
		break;
		}
		btnRegister.setEnabled(enabled);
	}
	
}
