/*
 * Redraws the edit text when an image key is reported, but only if one of its spans registered
 * that key as waiting.
 */
package com.linecorp.linelite.ui.android.emoji;

import app.util.Callback2;

import java.util.Set;

final class EditTextRefresher implements Callback2 {
	private MelderelEditText editText;

	EditTextRefresher(MelderelEditText edittext) {
		this.editText = edittext;
	}

	@Override
	public final void onResult2(Object key) {
		Set<String> keySet = editText.stickerIds;
		if (!keySet.contains(key)) {
			return;
		}
		// postInvalidate may be called off the UI thread.
		editText.postInvalidate();
	}
}
