/*
 * Gives one chat three FileCache stores: originals from the primary request, and previews and
 * thumbnails from secondary requests, each keyed by the message id as a string. Images are written
 * to and read from originals as raw bytes and decoded on read. loadBitmap instead decodes from the
 * file path getOriginalPath returns, and applies EXIF orientation when it can read one.
 */
package app.chat.media;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import app.cache.impl.FileCache;
import app.notify.RequestFactory;
import app.notify.base.RequestSource;
import app.ui.bitmap.BitmapUtil;
import app.util.FileUtil;
import com.linecorp.linelite.app.base.ImageUtilException;

import java.io.IOException;

public class ImageCache {
    public FileCache originals;
    public FileCache previews;
    public FileCache thumbnails;

    public ImageCache(RequestSource executor, String chatId) {
        String originalsKey = String.format("chat/%s/images", new Object[]{chatId});
        // executor must be a RequestFactory; any other RequestSource throws ClassCastException
        // here.
        RequestFactory factory = (RequestFactory) executor;
        this.originals = factory.createPrimaryRequest(originalsKey);
        this.thumbnails = factory.createSecondaryRequest(String.format("chat/%s/images", new Object[]{chatId}));
        this.previews = factory.createSecondaryRequest(String.format("chat/%s/images", new Object[]{chatId}));
    }

    public String getPreviewPath(Integer messageId) {
        return this.previews.filePath(messageId + "");
    }
    public String getOriginalPath(Integer messageId) {
        return this.thumbnails.filePath(messageId + "");
    }

    public Bitmap getOriginalBitmap(Integer messageId) {
        Bitmap destination = null;
        // Null when nothing is stored for the message; a null messageId becomes the key "null".
        byte[] data = this.originals.readBytes(messageId + "", null);
        if (data != null) {
            destination = BitmapUtil.decodeByteArraySafe(data);
        }
        return destination;
    }

    public void saveImage(Integer messageId, byte[] data) {
        // Stored under the same key that getOriginalBitmap and getBitmap read.
        this.originals.writeBytes(messageId + "", data);
    }

    public Bitmap getBitmap(Integer messageId) {
        Bitmap destination = null;
        byte[] data = this.originals.readBytes(messageId + "", null);
        if (data != null) {
            destination = BitmapUtil.decodeByteArraySafe(data);
        }
        return destination;
    }

    public String getThumbPath(Integer messageId) {
        return originals.filePath(messageId+"");
    }

    public Bitmap loadBitmap(Integer messageId) {
        String path = getOriginalPath(messageId);
        // A missing file returns null before any decoding starts.
        if (!FileUtil.fileExists(path)) {
            return null;
        }
        Bitmap destination = null;
        Matrix matrix = null;
        try {
            // Orientation data is optional; decode without it when unreadable
            try {
                matrix = BitmapUtil.exifOrientationMatrix(path);
            } catch (IOException e) {
            }
            destination = BitmapUtil.decodeFileScaled(path, 1638400);
            if (matrix == null) {
                return destination;
            }
            // The rotation makes a new bitmap with filtering on, applying the matrix across the
            // whole decoded image.
            return Bitmap.createBitmap(destination, 0, 0, destination.getWidth(), destination.getHeight(), matrix, true);
        } catch (ImageUtilException e2) {
            // If decoding or rotation throws ImageUtilException, whatever was decoded so far is
            // returned, which is null when decoding itself failed.
            return destination;
        }
    }
}
