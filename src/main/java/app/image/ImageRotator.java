/*
 * Decodes an image Uri at reduced size, rotates it to match its EXIF orientation and writes the
 * result as a JPEG temp file. The file's Uri goes to the stored callback, and any exception goes
 * to its onError instead.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import com.linecorp.linelite.app.main.LineApplication;

import app.ui.bitmap.BitmapUtil;
import app.ui.bitmap.UiUtil;
import app.ui.dialog.ResultCallback;
import app.util.FileUtil;

import java.io.File;
import java.io.InputStream;

public class ImageRotator {
    public static ImageRotator instance = new ImageRotator();
    public ResultCallback callback = null;

    public void rotateImage(final Uri inUri, final ResultCallback cb) {
        callback = cb;
        try {
            // The decode is sampled with 1280 as the size bound, so the output may be smaller than
            // the source.
            final Bitmap original = BitmapUtil.decodeSampledUri(inUri, 1280);

            int orientation = 0;
            Matrix m = null;
            // The stream-based ExifInterface constructor needs API 24, so older versions read EXIF
            // from the Uri's file path instead.
            if (UiUtil.isSdkAtLeastNougat()) {
                try (InputStream exifStream = LineApplication.instance.getContentResolver().openInputStream(inUri)) {
                    ExifInterface exifInterface = new ExifInterface(exifStream);
                    // When the tag is absent, ORIENTATION_UNDEFINED is returned and passed on to
                    // orientationMatrix.
                    orientation = exifInterface.getAttributeInt("Orientation", ExifInterface.ORIENTATION_UNDEFINED);
                }
                m = BitmapUtil.orientationMatrix(orientation);
            } else {
                m = BitmapUtil.exifOrientationMatrix(inUri.getPath());
            }
            final Bitmap rotatedBitmap;
            // A null matrix means no transform, and the decoded bitmap is saved as is.
            if (m != null) {
                rotatedBitmap = Bitmap.createBitmap(original, 0, 0,
                        original.getWidth(), original.getHeight(), m, true);
            } else {
                rotatedBitmap = original;
            }

            // Returns without calling either callback method, so the caller gets no result in this
            // case.
            if (rotatedBitmap == null) {
                return;
            }

            final File outputFile = FileUtil.createTempFile();
            BitmapUtil.saveBitmap(rotatedBitmap, outputFile, true, Bitmap.CompressFormat.JPEG);
            // Recycled only after the save; when no rotation was applied, this is the same bitmap
            // that was just written.
            original.recycle();

            // Callback
            Uri result = Uri.fromFile(outputFile);
            if (callback != null) {
                callback.onUriReady(result);
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(e);
            }
        }
    }

    public static ImageRotator getInstance() {
        return instance;
    }
}
