/*
 * Path listener that sends a resolved sticker path on to StickerManager.decodeAsync, so the
 * callback later gets a decoded Bitmap from the download queue, while a path error goes straight
 * to the callback.
 */
package app.sticker;

import app.sticker.download.StickerPath;
import app.sticker.download.StickerPathListener;

public class CallbackForwardingListener implements StickerPathListener {

    public final StickerManager stickerManager;
    public final StickerCallback callback;

    public CallbackForwardingListener(StickerManager manager, StickerCallback callback) {
        stickerManager = manager;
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
