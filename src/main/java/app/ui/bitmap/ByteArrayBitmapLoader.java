/*
 * Decodes an in-memory encoded image into a Bitmap. When BitmapFactory.Options are given, it logs
 * the source size before decoding and the decoded size after. Failures surface as
 * ImageUtilException: code 2 for an IllegalArgumentException and code 1 for any other exception.
 * These are thrown unchecked through sneakyThrow, so load() keeps the BitmapLoader signature.
 */
package app.ui.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.linecorp.linelite.app.base.ImageUtilException;
import com.linecorp.linelite.app.module.base.log.LOG;

import app.core.AppRuntime;
import app.notify.base.Marker;
import app.util.IntPair;

public class ByteArrayBitmapLoader implements BitmapLoader {

    public byte[] data;
    public BitmapFactory.Options options;

    public ByteArrayBitmapLoader(byte[] data, BitmapFactory.Options options) {
        this.data = data;
        this.options = options;
    }

    public ByteArrayBitmapLoader(byte[] data) {
        this.data = data;
    }

    @Override
    public Bitmap load() {
        try {
            Marker imageUtil = AppRuntime.getImageUtil();
            // Runs before decoding even when options is null. The image util must be a BitmapUtil,
            // otherwise the cast fails and is reported as code 1.
            IntPair imgSize = ((BitmapUtil) imageUtil).getImageSize(data);
            if (options != null) {
                LOG.log(LOG.LEVEL.DEBUG, "BitmapDecoder.decode() PRE size=" + imgSize + ", opt.sample=" + options.inSampleSize);
            }
            Bitmap bm;
            if(options != null) {
                bm = BitmapFactory.decodeByteArray(data, 0, data.length, options);
            } else {
                bm = BitmapFactory.decodeByteArray(data, 0, data.length);
            }
            // BitmapFactory returns null for undecodable data. With options set, bm.getWidth()
            // then throws and ends as code 1; without options, null is returned.
            if (options != null) {
                IntPair bmSize = new IntPair(bm.getWidth(), bm.getHeight());
                LOG.log(LOG.LEVEL.DEBUG, "BitmapDecoder.decode() AFT size="+bmSize);
            }
            return bm;
        } catch (IllegalArgumentException e) {
            throw sneakyThrow(new ImageUtilException(2));
        } catch (Exception e) {
            throw sneakyThrow(new ImageUtilException(1));
        }
    }

    // ImageUtilException is checked; rethrow it without declaring it on load()
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original checked exception propagates unchanged;
        // the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
