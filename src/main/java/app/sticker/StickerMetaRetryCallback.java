package app.sticker;

import com.linecorp.linelite.app.module.base.log.LOG;

import app.sticker.download.StickerPath;
import app.sticker.download.StickerPathListener;
import app.util.IntPair;

public class StickerMetaRetryCallback implements StickerPathListener {
    public final StickerManager owner;
    public final IntPair product;
    public final StickerCallback callback;

    public StickerMetaRetryCallback(StickerManager owner, IntPair product, StickerCallback callback) {
        super();
        this.owner = owner;
        this.product = product;
        this.callback = callback;
    }

    @Override
    public void onError(Exception e) {
        LOG.logFullException(e, "");
    }

    @Override
    public void onStickerPath(StickerPath path) {
        StickerManager owner = this.owner;
        String filePath = path.stickerFilePath;
        IntPair product = this.product;
        owner.downloadQueue.execute(new ScaledBitmapTask(owner, filePath, product, this.callback));
    }
}
