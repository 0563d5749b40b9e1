/*
 * Waits for a sticker's file path to be resolved, then queues a ScaledBitmapTask for that file on
 * the owner's downloadQueue, using the stored size and callback. A lookup error is only logged, so
 * in that case the callback never hears anything.
 */
package app.sticker;

import com.linecorp.linelite.app.module.base.log.LOG;

import app.sticker.download.StickerPath;
import app.sticker.download.StickerPathListener;
import app.util.IntPair;

public class StickerMetaCallback implements StickerPathListener {
    public final StickerManager owner;
    public final IntPair size;
    public final StickerCallback callback;

    public StickerMetaCallback(StickerManager owner, IntPair size, StickerCallback callback) {
        super();
        this.owner = owner;
        this.size = size;
        this.callback = callback;
    }

    @Override
    public void onError(Exception e) {
        LOG.logFullException(e,"");
    }

    @Override
    public void onStickerPath(StickerPath path) {
        StickerManager owner = this.owner;
        String filePath = path.stickerFilePath;
        IntPair size = this.size;
        owner.downloadQueue.execute(new ScaledBitmapTask(owner, filePath, size, callback));
    }
}
