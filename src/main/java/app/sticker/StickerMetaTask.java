/*
 * Finds the product info for a sticker package and reports the icon resource id that
 * StickerManager derives from it. If StickerStore already has the info, the callback gets the id
 * at once. Otherwise the task takes the package's ProductSimple from StickerProductCache and
 * requests the PRODUCT_META_INFO file through the owner's StickerFileLoader. When a path arrives,
 * it reloads the info from StickerStore before reporting. If no ProductSimple is cached, or the
 * reload still finds nothing, the callback is never called.
 */
package app.sticker;

import com.linecorp.linelite.app.main.sticker.StickerFileType;

import app.chat.media.StickerStore;
import app.job.Job;
import jp.quatenex.talk.protocol.thriftv1.ProductSimple;
import app.sticker.download.StickerFileLoader;
import app.sticker.download.StickerPath;
import app.sticker.download.StickerPathForwarder;
import app.sticker.download.StickerPathListener;

public class StickerMetaTask extends Job {
    public final StickerManager owner;
    public final long packageId;
    public final StickerCallback callback;

    public StickerMetaTask(StickerManager owner, long packageId, StickerCallback callback) {
        super();
        this.owner = owner;
        this.packageId = packageId;
        this.callback = callback;
    }

    @Override
    public void run() {
        StickerPackInfo info = StickerStore.loadProductInfo(this.packageId);

        if (info != null) {
            callback.onSuccess(StickerManager.getIconResourceId(owner, info));
        } else {
            ProductSimple stickerProduct = StickerProductCache.getInstance()
                    .get(String.valueOf(this.packageId), null);
            if (stickerProduct == null) {
                return;
            }

            // The request uses the cached product's own packageId and version, not only the id
            // this task was given.
            long packageId = stickerProduct.packageId;
            int version = stickerProduct.version;
            StickerRequestInfo requestInfo =
                    new StickerRequestInfo(packageId, 0, version,
                            null,null, null,false,false);

            StickerFileLoader loader = owner.cache;
            StickerPathListener listener = new StickerPathListener() {
                @Override
                public void onError(Exception e) {
                    // Failures from the file request reach the caller's callback, unlike a missing
                    // product, which ends silently.
                    callback.onError(e);
                }

                @Override
                public void onStickerPath(StickerPath result) {
                    // Looks the info up again after the meta file request reports a path; a null
                    // result ends without any callback.
                    StickerPackInfo packInfo = StickerStore.loadProductInfo(StickerMetaTask.this.packageId);
                    if (packInfo == null) {
                        return;
                    }

                    StickerMetaTask stickerTask = StickerMetaTask.this;
                    stickerTask.callback.onSuccess(StickerManager.getIconResourceId(stickerTask.owner, packInfo));
                }
            };

            // The listener is wrapped in a StickerPathForwarder before it is handed to the loader.
            loader.requestWithFallback(requestInfo,
                    StickerFileType.PRODUCT_META_INFO,
                    new StickerPathForwarder(listener));
        }
    }
}
