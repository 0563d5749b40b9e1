/*
 * Normalizes a picked image file. It reads the EXIF orientation tag, decodes the file with a 1280
 * limit, redraws it through a matching rotate or mirror matrix, writes a JPEG temp file and
 * reports that file's URI. A single shared instance exists, and each call replaces the stored
 * callback before working synchronously on the caller's thread.
 */
package com.linecorp.linelite.ui.android.imagepicker;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import app.ui.bitmap.BitmapUtil;
import app.util.FileUtil;

import java.io.File;

public final class PickedImageProcessor {
    private static PickedImageProcessor INSTANCE = new PickedImageProcessor();
    /**
     * Set at the start of every processImage call.
     */
    private ImagePickerCallback callback = null;

    private PickedImageProcessor() {
    }

    /**
     * 这是一个单例
     */
    public static PickedImageProcessor getInstance() {
        return INSTANCE;
    }

    public final void processImage(Uri uri, ImagePickerCallback imagePickerCallback) {
        this.callback = imagePickerCallback;
        try {
            Bitmap decodeFileLimited;
            Uri uri2;
            // Only the URI path is used, so it must be a file path that ExifInterface can open, or
            // the exception goes to onImageError.
            String path = uri.getPath();
            Matrix matrix = new Matrix();
            // A missing tag yields 0, which falls to the default branch and leaves the identity
            // matrix. For example, value 6 rotates the image 90 degrees clockwise.
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)) {
                case 2:
                    matrix.setScale(-1.0f, 1.0f);
                    break;
                case 3:
                    matrix.setRotate(180.0f);
                    break;
                case 4:
                    matrix.setRotate(180.0f);
                    // postScale applies the horizontal mirror after the rotation.
                    matrix.postScale(-1.0f, 1.0f);
                    break;
                case 5:
                    matrix.setRotate(90.0f);
                    matrix.postScale(-1.0f, 1.0f);
                    break;
                case 6:
                    matrix.setRotate(90.0f);
                    break;
                case 7:
                    matrix.setRotate(-90.0f);
                    matrix.postScale(-1.0f, 1.0f);
                    break;
                case 8:
                    matrix.setRotate(-90.0f);
                    break;
                default:
                    break;
            }
            decodeFileLimited = BitmapUtil.decodeFileLimited(uri.getPath(), 1280);
            // A null decode ends the call with neither onImageReady nor onImageError.
            if (decodeFileLimited != null) {
                Bitmap createBitmap = Bitmap.createBitmap(decodeFileLimited, 0, 0, decodeFileLimited.getWidth(), decodeFileLimited.getHeight(), matrix, true);
                if (createBitmap != null) {
                    File createTempFile = FileUtil.createTempFile();
                    BitmapUtil.saveJpeg(createBitmap, createTempFile);
                    // Both bitmaps are recycled only after the JPEG has been written.
                    decodeFileLimited.recycle();
                    createBitmap.recycle();
                    uri2 = Uri.fromFile(createTempFile);
                    if (this.callback != null) {
                        this.callback.onImageReady(uri2);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, including one thrown by the callback's own onImageReady, is routed to
            // onImageError.
            if (this.callback != null) {
                this.callback.onImageError(e);
            }
        }
    }
}
