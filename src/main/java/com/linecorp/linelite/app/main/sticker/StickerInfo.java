/*
 * Holds one sticker's id with its width and height, as read from package metadata.
 */
package com.linecorp.linelite.app.main.sticker;

public final class StickerInfo {
    public final long id;
    public final int width, height;

    public StickerInfo(long id, int width, int height) {
        this.id = id;
        this.width = width;
        this.height = height;
    }
}
