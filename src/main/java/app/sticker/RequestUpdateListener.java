/*
 * Keeps the request info until the sticker path resolves, then queues a StickerPopupTask with
 * submitFirst on the manager's download queue so the task works with path and request together; a
 * path error is passed to the callback unchanged.
 */
package app.sticker;

import app.sticker.download.StickerPath;
import app.sticker.download.StickerPathListener;

public class RequestUpdateListener implements StickerPathListener {

    public final StickerManager manager;
    public final StickerRequestInfo requestInfo;
    public final StickerCallback callback;

    public RequestUpdateListener(StickerManager manager, StickerRequestInfo requestInfo, StickerCallback callback) {
        this.manager = manager;
        this.requestInfo = requestInfo;
        this.callback = callback;
    }

    @Override
    public void onError(Exception e) {
        callback.onError(e);
    }

    @Override
    public void onStickerPath(StickerPath stickerPath) {
        manager.downloadQueue.submitFirst(new StickerPopupTask(manager, stickerPath, requestInfo, callback));
    }
}
