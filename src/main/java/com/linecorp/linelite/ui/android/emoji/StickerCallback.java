/*
 * Receives a sticker image ID each time a sticker is added or removed.
 */
package com.linecorp.linelite.ui.android.emoji;

public interface StickerCallback {

    public void onAdded(String imageId);

    public void onRemoved(String imageId);
}
