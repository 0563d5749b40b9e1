package com.linecorp.linelite.ui.android.emoji;

final class TextViewKeyListener implements StickonKeyListener {
	private MelderelTextView textView;

	TextViewKeyListener(MelderelTextView textview) {
		this.textView = textview;
	}

	@Override
	public final void registerKey(String key) {
		textView.stickonKeys.add(key);
	}

	@Override
	public final void unregisterKey(String key) {
		textView.stickonKeys.remove(key);
	}
}
