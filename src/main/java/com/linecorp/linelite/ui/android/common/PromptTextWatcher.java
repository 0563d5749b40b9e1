/*
 * Updates the prompt's counter text, counter style and OK button on every text change, reading
 * limits from PromptActivity's static pending params.
 */
package com.linecorp.linelite.ui.android.common;

import com.linecorp.linelite.R;
import com.linecorp.linelite.ui.android.widget.StringResultListener;

final class PromptTextWatcher implements StringResultListener {
	private PromptActivity activity;

	PromptTextWatcher(PromptActivity paramPromptActivity) {
		this.activity = paramPromptActivity;
	}

	public final void onResult(String value) {
		if (PromptActivity.pendingParams.countCodePoints) {
			
			//이모지 고려
			this.activity.tvCount.setText(String.format("%d/%d", Integer.valueOf(value.codePointCount(0, value.length())), Integer.valueOf(PromptActivity.pendingParams.maxLength)));
		} else {
			this.activity.tvCount.setText(String.format("%d/%d", Integer.valueOf(value.length()), Integer.valueOf(PromptActivity.pendingParams.maxLength)));
		}
		
		PromptActivity.PromptParams p = PromptActivity.pendingParams;
		
		//이모지 고려
		String str = value.trim();
		// The counter shows the raw length, but validity uses the trimmed length. With min 1 and
		// max 5, input "  ab " shows 5/5 yet counts 2 and is valid. Counting code points makes a
		// surrogate-pair emoji count as one.
		int count = p.countCodePoints?str.codePointCount(0, str.length()):str.length();

		boolean isValid = (count >= p.minLength) && (count <= p.maxLength);
		// Style and button follow the same check, so the active counter style appears exactly when
		// OK is enabled.
		this.activity.tvCount.setTextAppearance(this.activity, isValid ? R.style.text_form_num_active : R.style.text_form_num);
		this.activity.btnOk.setEnabled(isValid);
	}
}
