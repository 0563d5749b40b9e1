/*
 * Decodes a sticker's animated PNG from the file path in a StickerPath. It reports a
 * StickerPlayInfo, made of the drawable, the sound file path and the decoded play count, to the
 * callback. An IOException goes to callback.onError instead. The manager argument is not kept.
 */
package app.sticker;

import com.linecorp.linelite.app.main.sticker.StickerPlayInfo;

import app.job.Job;
import app.png.decode.ApngDecoder.DecodeResult;
import app.sticker.download.StickerPath;
import app.ui.bitmap.BitmapUtil;

import java.io.IOException;

public class StickerLoadTask
        extends Job {
    public final StickerPath metaInfo;
    public final StickerCallback callback;

    public StickerLoadTask(StickerManager manager, StickerPath metaInfo, StickerCallback callback) {
        this.metaInfo = metaInfo;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            DecodeResult decoded = BitmapUtil.decodeAnimatedPng(this.metaInfo.stickerFilePath);
            StickerPlayInfo playInfo = new StickerPlayInfo(decoded.drawable, this.metaInfo.soundFilePath, decoded.playCount);
            this.callback.onSuccess(playInfo);
        } catch (IOException e) {
            this.callback.onError(e);
        }
    }
}
