/*
 * Keeps the edit text's stickerIds set of image keys still waiting for a bitmap, adding a key on a
 * cache miss and removing it once drawn.
 */
package com.linecorp.linelite.ui.android.emoji;

final class EditTextKeyListener implements StickonKeyListener {
	private MelderelEditText editText;

	EditTextKeyListener(MelderelEditText editText) {
		this.editText = editText;
	}

	@Override
	public final void registerKey(String key) {
		editText.stickerIds.add(key);
	}

	@Override
	public final void unregisterKey(String key) {
		editText.stickerIds.remove(key);
	}
}
