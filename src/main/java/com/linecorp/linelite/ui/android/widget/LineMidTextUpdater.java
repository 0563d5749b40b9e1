/*
 * Runnable that applies stored text to a LineMidTextView when run, presumably posted for later
 * execution; for the empty-gone status-message type it also toggles visibility, hiding the view
 * when the text is empty and showing it otherwise.
 */
package com.linecorp.linelite.ui.android.widget;

import android.view.View;

import com.linecorp.linelite.app.module.base.util.StringUtils;

final class LineMidTextUpdater implements Runnable {
	private LineMidTextView textView;
	private CharSequence text;

	LineMidTextUpdater(LineMidTextView textView, CharSequence text) {
		this.textView = textView;
		this.text = text;
	}

	@Override
	public final void run() {
		if (LineMidTextView.Type.CONTACT_STATUS_MESSAGE_EMPTY_GONE.equals(textView.type) ) {
			if (StringUtils.isEmpty(text.toString())) {
				textView.setVisibility(View.GONE);
			}else {
				textView.setVisibility(View.VISIBLE);
			}
		}
		// Text is set after the visibility step in every case, so a hidden view still receives the
		// empty value.
		textView.setText(text);
	}
}
