package app.sticker;

import com.linecorp.linelite.app.main.sticker.PopupStickerData;
import com.linecorp.linelite.app.main.sticker.StickerFileType;
import com.linecorp.linelite.app.main.sticker.StickerPlayInfo;
import com.linecorp.linelite.app.module.base.log.LOG;

import app.job.Job;
import app.sticker.download.StickerFileLoader;
import app.sticker.download.StickerPath;
import app.sticker.download.StickerPathForwarder;
import app.sticker.download.StickerPathListener;

/**
 * Finds the popup layout data for a sticker, reports it, and saves it into the cached sticker DTO.
 * When StickerManager.findPopupData already has the data, the callback gets a PopupStickerValue
 * built from it and the stored play info. A StickerPopupSaveTask then goes on the owner's
 * resultQueue. Otherwise the task requests the package's PRODUCT_META_INFO file. Once a path
 * arrives, it queues a job on downloadQueue that looks the data up again and repeats the report
 * and save. If that lookup still fails, nothing happens.
 */
public class StickerPopupLoadTask extends Job {
    public final StickerManager owner;
    public final StickerRequestInfo metaInfo;
    public final StickerCallback callback;
    public final StickerPlayInfo playInfo;
    public StickerPopupLoadTask(StickerManager owner, StickerRequestInfo metaInfo, StickerCallback callback, StickerPlayInfo playInfo) {
        super();
        this.owner = owner;
        this.metaInfo = metaInfo;
        this.callback = callback;
        this.playInfo = playInfo;
    }

    @Override
    public void run() {
        // Checks whether the popup data is already available before fetching anything.
        PopupStickerData data = StickerManager.findPopupData(owner, this.metaInfo.packageId, this.metaInfo.stickerId);
        if (data != null) {
            // The callback and the play info may each be null. In that case only the save is done,
            // so the DTO still gains the popup data.
            if (callback != null && playInfo != null) {
                callback.onSuccess(new PopupStickerValue(data, this.playInfo, this.metaInfo.isUserAction));
            }
            PopupStickerData popupStickerData = data;

            owner.resultQueue.enqueue(new StickerPopupSaveTask(owner, this.metaInfo.packageId, this.metaInfo.stickerId, popupStickerData));

        } else {
            StickerFileLoader fileLoader = owner.cache;
            StickerRequestInfo stickerRequestInfo = this.metaInfo;
            StickerPathListener listener = new StickerPathListener() {
                @Override
                public void onError(Exception e) {
                    // Download failures are only logged, and the callback is not told.
                    LOG.logFullException(e, "");
                }

                @Override
                public void onStickerPath(StickerPath result) {

                    // The second lookup runs as its own job on downloadQueue, not inside the
                    // listener.
                    owner.downloadQueue.enqueue(new Job() {
                        @Override
                        public void run() {
                            // Reads the outer task's fields, so it looks up the same package and
                            // sticker that triggered the request.
                            PopupStickerData data = StickerManager.findPopupData(owner, metaInfo.packageId, metaInfo.stickerId);
                            if (data != null) {
                                if (callback != null && playInfo != null) {
                                    callback.onSuccess(new PopupStickerValue(data, playInfo, metaInfo.isUserAction));
                                }

                                owner.resultQueue.enqueue(new StickerPopupSaveTask(owner, metaInfo.packageId, metaInfo.stickerId, data));
                            }
                        }
                    });
                }
            };

            fileLoader.requestWithFallback(stickerRequestInfo, StickerFileType.PRODUCT_META_INFO,
                    new StickerPathForwarder(listener));
        }
    }
}
