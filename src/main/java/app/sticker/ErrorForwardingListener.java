/*
 * Forwards path errors straight to the callback and, once a sticker path arrives, queues a
 * BitmapDecodeTask through StickerManager.decodeAsync, so the callback receives the decoded image
 * later rather than during this call.
 */
package app.sticker;

import app.sticker.download.StickerPath;
import app.sticker.download.StickerPathListener;

public class ErrorForwardingListener implements StickerPathListener {

    public final StickerManager stickerManager;
    public final StickerCallback callback;

    public ErrorForwardingListener(StickerManager stickerManager, StickerCallback callback) {
        this.stickerManager = stickerManager;
        this.callback = callback;
    }

    @Override
    public void onError(Exception e) {
        callback.onError(e);
    }

    @Override
    public void onStickerPath(StickerPath stickerPath) {
        StickerManager.decodeAsync(stickerManager, stickerPath, callback);
    }
}
