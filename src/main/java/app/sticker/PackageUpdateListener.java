/*
 * Once the sticker path resolves, builds a StickerLoadTask from the manager, the path and the
 * callback and queues it on the download queue with submitDefault; a failed path lookup is
 * reported straight to the callback instead.
 */
package app.sticker;

import app.sticker.download.StickerPath;
import app.sticker.download.StickerPathListener;

public class PackageUpdateListener implements StickerPathListener {

    public final StickerManager stickerManager;
    public final StickerCallback callback;

    public PackageUpdateListener(StickerManager stickerManager, StickerCallback callback) {
        this.stickerManager = stickerManager;
        this.callback = callback;
    }

    @Override
    public void onError(Exception e) {
        callback.onError(e);
    }

    @Override
    public void onStickerPath(StickerPath stickerPath) {
        StickerManager mgr = stickerManager;
        StickerCallback cb = callback;

        mgr.downloadQueue.submitDefault(new StickerLoadTask(mgr, stickerPath, cb));
    }
}
