/*
 * Singleton that turns a picked image into a resized, upright JPEG temp file and reports the
 * result through one stored listener. Each call first overwrites that listener, so results go to
 * whichever callback was passed last. The image is decoded with downsampling to 1280 and rotated
 * when a rotation matrix is found. It is then saved as JPEG to a new temp file, and the file's Uri
 * is passed to onImageReady. Exceptions go to onImageError. If the decode gives null, or no bitmap
 * comes out, the method returns without calling the listener at all.
 */
package com.linecorp.linelite.ui.android.imagepicker;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;

import app.ui.bitmap.BitmapUtil;
import app.util.FileUtil;

import java.io.File;

public final class ImagePicker {
    private static ImagePicker INSTANCE = new ImagePicker();
    /**
     * Used by resizeFromUri; resizeFromPath passes the literal 1280 instead.
     */
    private int maxSize = 1280;
    private ImagePickerListener listener = null;

    private ImagePicker() {}

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public final void resizeFromPath(String path, ImagePickerListener callback) {
        this.listener = callback;
        try {
            Bitmap source = BitmapUtil.decodeSampledUri(Uri.fromFile(new File(path)), 1280);
            // A failed decode ends the call quietly, and neither listener method runs.
            if (source == null) {
                return;
            }
            // The rotation here comes from the file's EXIF orientation read by path.
            Matrix rotation = BitmapUtil.exifOrientationMatrix(path);
            Bitmap resized = source;
            if (rotation != null) {
                // Builds a new rotated bitmap with filtering on; without a matrix, resized stays
                // the very same object as source.
                resized = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), rotation, true);
            }
            if (resized == null) {
                return;
            }
            File outputFile = FileUtil.createTempFile();
            // The bitmap must be saved before it is recycled, since a recycled bitmap can no
            // longer be drawn or compressed.
            BitmapUtil.saveBitmap(resized, outputFile, false, Bitmap.CompressFormat.JPEG);
            source.recycle();
            // When no rotation was applied, source and resized are one bitmap, so this second
            // recycle has nothing left to free.
            resized.recycle();
            notifyImageReady(Uri.fromFile(outputFile));
        } catch (Exception e) {
            notifyImageError(e);
        }
    }

    /**
     * Same steps as resizeFromPath, but the image is decoded from a Uri, limited to maxSize.
     */
    public final void resizeFromUri(Uri uri, ImagePickerListener callback) {
        this.listener = callback;
        try {
            Bitmap source = BitmapUtil.decodeSampledUri(uri, this.maxSize);
            if (source == null) {
                return;
            }
            // Rotation comes from the Uri here, not from an EXIF read by file path.
            Matrix rotation = BitmapUtil.getUriRotationMatrix(uri);
            Bitmap resized = source;
            if (rotation != null) {
                resized = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), rotation, true);
            }
            if (resized == null) {
                return;
            }
            File outputFile = FileUtil.createTempFile();
            BitmapUtil.saveBitmap(resized, outputFile, false, Bitmap.CompressFormat.JPEG);
            source.recycle();
            resized.recycle();
            notifyImageReady(Uri.fromFile(outputFile));
        } catch (Exception e) {
            notifyImageError(e);
        }
    }

    /**
     * With no listener set, the result is dropped.
     */
    private void notifyImageReady(Uri outputFile) {
        if (this.listener != null) {
            this.listener.onImageReady(outputFile);
        }
    }

    private void notifyImageError(Exception e) {
        if (this.listener != null) {
            this.listener.onImageError(e);
        }
    }
}
