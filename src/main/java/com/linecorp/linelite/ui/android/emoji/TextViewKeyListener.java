/*
 * Keeps the text view's stickerKeys set of image keys still waiting for a bitmap, adding a key on
 * a miss and removing it once drawn.
 */
package com.linecorp.linelite.ui.android.emoji;

final class TextViewKeyListener implements StickonKeyListener {
	private MelderelTextView textView;

	TextViewKeyListener(MelderelTextView textview) {
		this.textView = textview;
	}

	@Override
	public final void registerKey(String key) {
		textView.stickerKeys.add(key);
	}

	@Override
	public final void unregisterKey(String key) {
		textView.stickerKeys.remove(key);
	}
}
