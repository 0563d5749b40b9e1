/*
 * Confirm handler for PromptActivity that hands the entered text to the shared static callback,
 * hides the soft keyboard and then closes the activity.
 */
package com.linecorp.linelite.ui.android.common;

import app.ui.bitmap.UiUtil;
import android.view.View;

final class PromptConfirmClickListener implements View.OnClickListener {
	
	PromptConfirmClickListener(PromptActivity activity){
		this.activity = activity;
	}
	
	private PromptActivity activity;

	@Override
	public final void onClick(View v) {
		// The text is passed as typed, without trimming.
		PromptActivity.callback.onResult2(activity.etValue.getText().toString());
		UiUtil.hideSoftKeyboard(activity.etValue.getEditText());
		activity.finish();
	}

}
