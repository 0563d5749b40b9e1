/*
 * Text watcher whose onTextChanged override has an empty body; the activity given to the
 * constructor is not kept.
 */
package com.linecorp.linelite.ui.android.register;

import com.linecorp.linelite.app.module.android.image.SimpleTextWatcher;

final class ForgotPasswordEmptyTextWatcher extends SimpleTextWatcher {
	ForgotPasswordEmptyTextWatcher(RegisterForgotPasswordActivity activity) {
	}

	public final void onTextChanged(CharSequence source, int start, int count,
			int after) {
	}
}
