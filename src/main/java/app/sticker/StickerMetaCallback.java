package app.sticker;

import com.linecorp.linelite.app.module.base.log.LOG;

import app.sticker.download.StickerPath;
import app.sticker.download.StickerPathListener;
import app.util.IntPair;

public class StickerMetaCallback implements StickerPathListener {
    public final StickerManager owner;
    public final IntPair product;
    public final StickerCallback callback;

    public StickerMetaCallback(StickerManager owner, IntPair productData, StickerCallback callback) {
        super();
        this.owner = owner;
        this.product = productData;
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
        IntPair product = this.product;
        owner.downloadQueue.execute(new ScaledBitmapTask(owner, filePath, product, callback));
    }
}
