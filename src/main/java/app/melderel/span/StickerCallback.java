/*
 * Receives an image key when a span requests or draws that image.
 */
package app.melderel.span;

public interface StickerCallback {
    void onImageRequested(String indexedEmojiKey);
    void onImageShown(String indexedEmojiKey);
}
