/*
 * Path listener that reports the resolved sound file path to the callback at once, on the thread
 * delivering the path, with no job queued; errors pass through unchanged and the manager argument
 * is not kept.
 */
package app.sticker;

import app.sticker.download.StickerPath;
import app.sticker.download.StickerPathListener;

public class DirectCallbackListener implements StickerPathListener {

    public final StickerCallback callback;

    public DirectCallbackListener(StickerManager stickerManager, StickerCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(Exception e) {
        callback.onError(e);
    }

    @Override
    public void onStickerPath(StickerPath stickerPath) {
        callback.onSuccess(stickerPath.soundFilePath);
    }
}
