/*
 * On OK, passes the entered text, untrimmed, to PromptActivity's static callback, hides the
 * keyboard and finishes the prompt. The callback must already be set.
 */
package com.linecorp.linelite.ui.android.common;

import app.ui.bitmap.UiUtil;
import android.view.View;

final class PromptOkClickListener implements View.OnClickListener {
	private PromptActivity activity;

	PromptOkClickListener(PromptActivity paramPromptActivity) {
		activity = paramPromptActivity;
	}

	public final void onClick(View paramView) {
		PromptActivity.callback.onResult2(this.activity.etValue.getText().toString());
		UiUtil.hideKeyboard(this.activity.etValue.getEditText());
		this.activity.finish();
	}
}
