/*
 * Keeps a MelderelEditText's sticker ID set in step with stickers as they are added and removed.
 */
package com.linecorp.linelite.ui.android.emoji;

final class EditTextCallback implements StickerCallback {
    private MelderelEditText editText;

    EditTextCallback(MelderelEditText editText) {
        this.editText = editText;
    }

    @Override
    public final void onAdded(String imageId) {
        // Adds and removes go straight to the edit text's stickerIds collection.
        editText.stickerIds.add(imageId);
    }

    @Override
    public final void onRemoved(String imageId) {
        editText.stickerIds.remove(imageId);
    }

}
