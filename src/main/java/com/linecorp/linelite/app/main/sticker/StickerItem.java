/*
 * Immutable value holding one sticker's id, width and height; StickerPackage.fromJson builds it
 * with 0 for a missing size.
 */
package com.linecorp.linelite.app.main.sticker;

public final class StickerItem {
    
    public final long stickerId;
    public final int width;
    public final int height;

    public StickerItem(long stickerId, int width, int height)
    {
        this.stickerId = stickerId;
        this.width = width;
        this.height = height;
    }
}
