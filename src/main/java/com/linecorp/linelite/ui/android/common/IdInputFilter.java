/*
 * Rejects typed or pasted text unless every char of the whole source is an ASCII letter, digit,
 * dot, underscore or hyphen. A failing chunk is dropped whole, not trimmed.
 */
package com.linecorp.linelite.ui.android.common;

import android.text.InputFilter;
import android.text.Spanned;

final class IdInputFilter implements InputFilter {
	@Override
	public final CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {
		if (source.equals("")) {
			return "";
		}
		if (source.toString().matches("[a-zA-Z0-9._\\-]+$")) {
			return source;
		}
		// Returning an empty string cancels the insert, so pasting "ab c" inserts nothing because
		// of the space.
		return "";
	}
}
