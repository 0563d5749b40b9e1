/*
 * Job that decodes a sticker's image file into a Bitmap on whichever executor runs it, then hands
 * the bitmap, or the decode exception, to a StickerCallback.
 */
package app.sticker;

import android.graphics.Bitmap;

import com.linecorp.linelite.app.base.ImageUtilException;

import app.job.Job;
import app.sticker.download.StickerPath;
import app.ui.bitmap.BitmapUtil;

public class BitmapDecodeTask extends Job {

    public final StickerPath source;
    public final StickerCallback callback;

    /**
     * The manager argument is accepted but not kept.
     */
    public BitmapDecodeTask(StickerManager stickerManager, StickerPath source, StickerCallback callback) {
        super();
        this.source = source;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            Bitmap decoded = BitmapUtil.decodeFile(source.stickerFilePath);
            callback.onSuccess(decoded);
        } catch (ImageUtilException e) {
            callback.onError(e);
        }
    }

}
