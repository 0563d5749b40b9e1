/*
 * Focus listener that writes the email field's text back with leading and trailing whitespace
 * trimmed when that field loses focus. Gaining focus, and other views, do nothing.
 */
package com.linecorp.linelite.ui.android.setting;

import android.view.View;

final class EmailFocusChangeListener implements View.OnFocusChangeListener {
	
	private SettingRegisterEmailActivity activity;
	
	EmailFocusChangeListener(SettingRegisterEmailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus && v == activity.etEmailAddress.getEditText()) {
			String text = activity.etEmailAddress.getText();
			activity.etEmailAddress.setText(text.trim());
		}
	}
	
}
