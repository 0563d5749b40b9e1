/*
 * Text listener for the ID entry. Each change shows the check button and enables it only if
 * isValidLineId accepts the text, so invalid input leaves the button visible but disabled.
 */
package com.linecorp.linelite.ui.android.setting;

import android.view.View;

import com.linecorp.linelite.ui.android.widget.TextChangeListener;

final class LineIdTextWatcher implements TextChangeListener {
	
	private SettingLineIdActivity activity;
	
	LineIdTextWatcher(SettingLineIdActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onTextChanged(String text) {
		boolean validId = SettingLineIdActivity.isValidLineId(text);
		activity.btnCheck.setVisibility(View.VISIBLE);
		activity.btnCheck.setEnabled(validId);
	}
	
}
