/*
 * Keeps a MelderelTextView's sticker key set in step with stickers as they are added and removed.
 */
package com.linecorp.linelite.ui.android.emoji;

final class TextViewCallback implements StickerCallback {

    private MelderelTextView textView;

    TextViewCallback(MelderelTextView textView) {
        this.textView = textView;
    }

    @Override
    public final void onAdded(String imageId) {
        // The ID is stored in stickerKeys, which is the text view's collection, not the edit
        // text's stickerIds.
        textView.stickerKeys.add(imageId);
    }

    @Override
    public final void onRemoved(String imageId) {
        textView.stickerKeys.remove(imageId);
    }
}
