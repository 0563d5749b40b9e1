/*
 * Decodes an animated sticker PNG into play info and reports it together with the sticker's popup
 * data. If the request already carries popupStickerData, the callback gets a PopupStickerValue
 * directly. Otherwise a StickerPopupLoadTask is queued on the owner's workQueue with the decoded
 * play info, so that the popup data can be found or downloaded first. A decode IOException is only
 * logged, and the callback is not called.
 */
package app.sticker;

import com.linecorp.linelite.app.main.sticker.PopupStickerData;
import com.linecorp.linelite.app.main.sticker.StickerPlayInfo;
import com.linecorp.linelite.app.module.base.log.LOG;

import app.job.Job;
import app.png.decode.ApngDecoder.DecodeResult;
import app.sticker.download.StickerPath;
import app.ui.bitmap.BitmapUtil;

import java.io.IOException;

public class StickerPopupTask extends Job {
    public final StickerManager owner;
    public final StickerPath metaInfo;
    public final StickerRequestInfo stickerMeta;
    public final StickerCallback callback;

    public StickerPopupTask(StickerManager owner, StickerPath metaInfo, StickerRequestInfo stickerMeta, StickerCallback callback) {
        super();
        this.owner = owner;
        this.metaInfo = metaInfo;
        this.stickerMeta = stickerMeta;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            DecodeResult decoded = BitmapUtil.decodeAnimatedPng(metaInfo.stickerFilePath);
            StickerPlayInfo playInfo = new StickerPlayInfo(decoded.drawable, metaInfo.soundFilePath, decoded.playCount);
            PopupStickerData popupStickerInfo = stickerMeta.popupStickerData;

            if (popupStickerInfo == null) {
                // Hands over the play info that was already decoded, so the follow-up task does
                // not decode the file again.
                owner.workQueue.enqueue(new StickerPopupLoadTask(owner, stickerMeta, this.callback, playInfo));
                return;
            }
            this.callback.onSuccess(new PopupStickerValue(popupStickerInfo, playInfo, stickerMeta.isUserAction));
        } catch (IOException e) {
            LOG.logFullException(e, "");
        }
    }
}
