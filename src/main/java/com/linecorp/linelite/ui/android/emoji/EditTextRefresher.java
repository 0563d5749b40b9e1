package com.linecorp.linelite.ui.android.emoji;

import com.linecorp.linelite.app.module.base.util.Listener;

import java.util.Set;

final class EditTextRefresher implements Listener {
	private MelderelEditText editText;

	EditTextRefresher(MelderelEditText edittext) {
		this.editText = edittext;
	}

	/**
	 * Redraws only when the key is pending for this edit text.
	 */
	@Override
	public final void onEvent(Object key) {
		Set<String> keySet = editText.stickonKeys;
		if (!keySet.contains(key)) {
			return;
		}
		editText.postInvalidate();
	}
}
