/*
 * Text listener that enables the confirm button only when both PIN fields are non-empty and equal;
 * it reads the fields directly and ignores the passed text.
 */
package com.linecorp.linelite.ui.android.setting;

import android.text.TextUtils;
import android.widget.Button;

import com.linecorp.linelite.ui.android.widget.TextChangeListener;

final class RegisterPinTextWatcher implements TextChangeListener {
	
	private SettingRegisterPinActivity activity;
	
	RegisterPinTextWatcher(SettingRegisterPinActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onTextChanged(String noused) {
		Button btnConfirm = activity.btnConfirm;
		String text = activity.etPinCode.getText().toString();
		String textConfirm = activity.etPinCodeConfirm.getText().toString();
		// For example, "1234" twice enables the button, but "1234" with "123", or two empty
		// fields, disable it.
		boolean enabled = !TextUtils.isEmpty(text)
				&& !TextUtils.isEmpty(textConfirm)
				&& text.equals(textConfirm);
		btnConfirm.setEnabled(enabled);
	}
}
