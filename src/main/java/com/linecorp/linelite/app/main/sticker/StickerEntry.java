/*
 * Holds one sticker's id, width and height as read from package metadata. StickerDownloadJob
 * copies these values into StickerDTOs.
 */
package com.linecorp.linelite.app.main.sticker;

public final class StickerEntry {
    public final long stickerId;
    public final int imageWidth;
    public final int imageHeight;
    public StickerEntry(long stickerId, int imageWidth, int imageHeight) {
        this.stickerId = stickerId;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }
}
