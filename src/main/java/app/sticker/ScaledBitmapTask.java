/*
 * Job that decodes an image from a plain file path and scales it with BitmapUtil.scaleSafe using
 * the pair's first and second values, passing the scaled bitmap or the decode exception to the
 * callback.
 */
package app.sticker;

import android.graphics.Bitmap;

import com.linecorp.linelite.app.base.ImageUtilException;

import app.job.Job;
import app.ui.bitmap.BitmapUtil;
import app.util.IntPair;

public class ScaledBitmapTask extends Job {

    public final String path;
    public final IntPair size;
    public final StickerCallback callback;

    /**
     * The manager argument is accepted but not stored.
     */
    public ScaledBitmapTask(StickerManager stickerManager, String path, IntPair size, StickerCallback callback) {
        super();
        this.path = path;
        this.size = size;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            Bitmap bitmap = BitmapUtil.decodeFile(path);
            Bitmap scaled = BitmapUtil.scaleSafe(bitmap, size.first, size.second);

            callback.onSuccess(scaled);
        } catch (ImageUtilException e) {
            callback.onError(e);
        }
    }
}
