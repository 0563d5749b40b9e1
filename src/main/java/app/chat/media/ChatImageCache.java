/*
 * Keeps chat picture data in two places: decoded bitmaps in the shared MemoryBitmapCache under
 * string keys from buildCacheKey, and encoded files in one ImageCache per chat id, which getEntry
 * creates on first use. The static get and put helpers pair up by suffix: "_D" for the plain
 * bitmap, "_G" for a sized one, "_P" for a preview and "_R" for a resized one, and the size is
 * appended for "_G" and "_R". storeDecodedImage turns a picked picture into JPEG thumbnail,
 * preview and downscaled files, storeRawImage stores the bytes unchanged, and copyImage duplicates
 * one message's file for another message.
 */
package app.chat.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.ui.android.setting.ImageTransferOption;

import app.chat.api.AppUtilKt;
import app.chat.api.ChatHistory;
import app.core.AppRuntime;
import app.notify.base.Marker;
import app.notify.base.RequestSource;
import app.notify.base.StreamSource;
import app.prefs.PrefKeys;
import app.ui.bitmap.BitmapUtil;
import app.ui.bitmap.StreamBitmap;
import app.ui.bitmap.UriInputStreamProvider;
import app.util.CommonUtils;
import app.util.FileUtil;
import app.util.IntPair;
import com.linecorp.linelite.app.base.ImageUtilException;
import com.linecorp.linelite.app.module.base.util.ImageSize;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class ChatImageCache {
    /**
     * Single shared instance; getEntry and the store methods are instance methods reached through
     * it.
     */
    public static ChatImageCache instance = new ChatImageCache();

    // per-chat image stores, keyed by chat id
    public HashMap<String, ImageCache> entries = new HashMap<>();
    public RequestSource store = AppRuntime.getStoreFactory();
    public Marker imageCodec = AppRuntime.getImageUtil();

    /**
     * Where a stored image ended up and how many bytes were written, so the caller can record the
     * message's file path and size.
     */
    public static class CacheResult {
        public int length;
        public String path;
        public CacheResult(String path, int length) {
            this.path = path;
            this.length = length;
        }
    }

    public static Bitmap getBitmap(Integer imageId) {
        if (imageId == null) return null;

        // For id 5 this reads the key "ChatIamgeBitmap_5_D", which is the key putBitmap writes.
        String key = cacheKey(imageId, "_D");
        return MemoryBitmapCache.getInstance().get(key);
    }

    public static Bitmap getSizedBitmap(Integer imageId, ImageSize size) {
        if (CommonUtils.hasNull(imageId, size)) return null;

        // The size's string form is appended to the key, so each size of the same image is a
        // separate entry.
        String key = buildCacheKey(imageId, "_G", size);
        return MemoryBitmapCache.getInstance().get(key);
    }

    /** getSizedBitmap for a width and height held as an IntPair (first is the width). */
    public static Bitmap getSizedBitmap(Integer imageId, IntPair size) {
        return size == null ? null : getSizedBitmap(imageId, new ImageSize(size.first, size.second));
    }

    public static Bitmap getPreviewBitmap(Integer imageId, int size) {
        if (imageId == null) return null;

        // The requested size becomes part of the suffix, so id 5 at 720 reads
        // "ChatIamgeBitmap_5_P720".
        String key = cacheKey(imageId, "_P" + size);
        return MemoryBitmapCache.getInstance().get(key);
    }

    public static Bitmap getPreviewBitmap(Integer imageId) {
        if (imageId == null) return null;

        String key = cacheKey(imageId, "_P");
        return MemoryBitmapCache.getInstance().get(key);
    }

    public static Bitmap getResizedBitmap(Integer imageId, Integer width, Integer height) {
        if (CommonUtils.hasNull(imageId, width, height)) return null;
        String key = buildCacheKey(imageId, "_R", new ImageSize(width, height));
        return MemoryBitmapCache.getInstance().get(key);
    }

    /**
     * Same as buildCacheKey with no size, so nothing follows the suffix.
     */
    public static String cacheKey(Integer imageId, String suffix) { return buildCacheKey(imageId,suffix,null); }

    /**
     * A key is the prefix, the id and the suffix, then optionally "_" and the ImageSize text; e.g.
     * id 7 with suffix "_R" and a size gives "ChatIamgeBitmap_7_R_" followed by that size's text.
     */
    public static String buildCacheKey(Integer imageId, String suffix, ImageSize size) {
        StringBuilder builder = new StringBuilder();
        builder.append("ChatIamgeBitmap_");
        builder.append(imageId);
        builder.append(suffix);
        if (size != null) {
            builder.append("_");
            builder.append(size);
        }
        return builder.toString();
    }
    public static void putBitmap(Integer imageId, Bitmap bitmap) {
        // Null ids or bitmaps are dropped silently here, because the memory cache's put throws on
        // null.
        if (CommonUtils.hasNull(imageId, bitmap)) return;

        MemoryBitmapCache.getInstance().put(cacheKey(imageId, "_D"), bitmap);
    }

    public static void putSizedBitmap(Integer imageId, Bitmap bitmap, ImageSize size) {
        if (CommonUtils.hasNull(imageId, bitmap, size)) return;

        MemoryBitmapCache.getInstance().put(buildCacheKey(imageId, "_G", size), bitmap);
    }

    /** putSizedBitmap for a width and height held as an IntPair (first is the width). */
    public static void putSizedBitmap(Integer imageId, Bitmap bitmap, IntPair size) {
        // A null pair is ignored here because building an ImageSize from it would fail.
        if (size == null) return;
        putSizedBitmap(imageId, bitmap, new ImageSize(size.first, size.second));
    }

    public static void putPreviewBitmap(Integer imageId, Bitmap bitmap) {
        if (CommonUtils.hasNull(imageId, bitmap)) return;
        MemoryBitmapCache.getInstance().put(cacheKey(imageId, "_P"), bitmap);
    }

    public static void putResizedBitmap(Integer imageId, Integer width, Integer height, Bitmap bitmap) {
        if (CommonUtils.hasNull(imageId, width, height, bitmap)) return;
        ImageSize size = new ImageSize(width,height);
        MemoryBitmapCache.getInstance().put(buildCacheKey(imageId, "_R", size), bitmap);
    }

    /**
     * Creates and remembers the chat's ImageCache on the first request, so later calls for the
     * same chat id share its files.
     */
    public ImageCache getEntry(String chatId) {
        if (!entries.containsKey(chatId))
            entries.put(chatId, new ImageCache(store, chatId));
        return entries.get(chatId);
    }

    public void copyImage(ChatHistory from, ChatHistory to) throws IOException {
        // The picture is copied and becomes the file the copy sends. If the source file is absent
        // the copy is skipped without error.
        String sourcePath = getEntry(from.chatId).getThumbPath(from.id);
        if (!FileUtil.fileExists(sourcePath)) return;

        String destPath = getEntry(to.chatId).getThumbPath(to.id);
        // The target chat's directory may not exist yet, so the parent is created before copying.
        FileUtil.ensureParentDir(destPath);
        FileUtil.copyFile(sourcePath, destPath);
        // The copied file's length is cast to int and recorded, together with its path, on the
        // target message.
        com.linecorp.linelite.app.main.chat.ChatService.instance.setFilePathAndSize(to.id, destPath, (int) new java.io.File(destPath).length());
    }

    // stores thumbnail, preview and downscaled image on disk
    public CacheResult storeDecodedImage(ChatHistory message, StreamSource imageUri) throws IOException, ImageUtilException {
        String chatId = message.chatId;
        Integer imageId = message.id;
        // The saved quality setting decides both the pixel budget and the JPEG quality used for
        // all three files below.
        ImageTransferOption option = ImageTransferOption.parse(PrefKeys.sendReceivePictureQualityV2.getIntValue());
        int resolution = option.getResolution();
        int quality = option.getQuality();

        //save thumbnail
        ImageCache entry = getEntry(chatId);
        byte[] data = null;
        // Thumbnail: decoded with sampling near 256 by 256, then fitted within that box before
        // JPEG encoding.
        Bitmap small = BitmapUtil.decodeSampledStream(imageUri, 256, 256);
        small = BitmapUtil.fitWithin(small, 256, 256);
        data = BitmapUtil.toJpegBytes(small, quality);
        entry.saveImage(imageId, data);

        //save preview image
        small = BitmapUtil.decodeSampledStream(imageUri, 720, 720);
        small = BitmapUtil.fitWithin(small, 720, 720);
        data = BitmapUtil.toJpegBytes(small, quality);
        entry.previews.writeBytes(imageId + "_PD", data);

        //Save bitmap
        Bitmap bitmap = null;
        InputStream stream = null;
        try{
            // imageUri must be a UriInputStreamProvider; the stream is read twice, first for the
            // bounds and then for the pixels.
            stream = ((UriInputStreamProvider)imageUri).open();
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            if(stream.markSupported()){
                // Marking lets the stream be rewound after the bounds pass instead of being
                // reopened.
                stream.mark(Integer.MAX_VALUE);
            }
            BitmapFactory.decodeStream(stream,null,bounds);
            LOG.log(LOG.LEVEL.DEBUG, "BitmapUtil.decodeBounds() original w="+bounds.outWidth+", h="+bounds.outHeight);
            ImageSize preferSize = new ImageSize(bounds.outWidth,bounds.outHeight);
            // The area budget is resolution squared; e.g. a resolution of 1280 gives 1638400, and
            // fitSize sizes the original dimensions against it.
            int oldResolution = resolution * resolution;
            preferSize = CommonUtils.fitSize(preferSize,oldResolution);
            // The sample size is taken from the original bounds and that target, so the decoder
            // loads fewer pixels than the full picture holds.
            bounds.inSampleSize = BitmapUtil.calculateInSampleSize(bounds.outWidth,bounds.outHeight,preferSize.getWidth(),preferSize.getHeight());
            bounds.inJustDecodeBounds = false;
            // The bounds pass has consumed the stream, so it is rewound when it was marked, or
            // else closed and opened again.
            if(stream.markSupported()){
                stream.reset();
            }else{
                AppUtilKt.closeQuietly(stream);
                stream = ((UriInputStreamProvider)imageUri).open();
            }
            bitmap = AppUtilKt.decodeBitmapWithRetry(new StreamBitmap(stream,bounds));
            LOG.log(LOG.LEVEL.INFO, "BitmapUtil.decodeBitmap() decoded w="+bitmap.getWidth()+", h="+bitmap.getHeight());
        }finally {
            AppUtilKt.closeQuietly(stream);
        }
        // Sampling only divides by whole factors, so the decoded bitmap is fitted to the same area
        // budget once more before encoding.
        ImageSize oldSize = new ImageSize(bitmap.getWidth(),bitmap.getHeight());
        int oldResolution = resolution*resolution;
        ImageSize newSize = CommonUtils.fitSize(oldSize, oldResolution);
        bitmap = BitmapUtil.fitWithin(bitmap, newSize.getWidth(), newSize.getHeight());
        data = BitmapUtil.toJpegBytes(bitmap, quality);
        // The downscaled JPEG is stored in thumbnails under the bare id, and its byte count is the
        // length the result reports.
        entry.thumbnails.writeBytes(imageId + "", data);
        return new CacheResult(entry.getOriginalPath(imageId), data.length);
    }

    // only save image file and don't decode into memory
    public CacheResult storeRawImage(ChatHistory message, StreamSource imageUri)
            throws IOException {
        String chatId = message.chatId;
        Integer imageId = message.id;
        ImageCache entry = getEntry(chatId);

        // The bytes are stored as read, with no decoding, so they keep their original format and
        // size.
        byte[] rawData = AppUtilKt.readAllBytes(((UriInputStreamProvider)imageUri).open());
        entry.previews.writeBytes(imageId + "_O", rawData);
        return new CacheResult(entry.previews.filePath(imageId + "_O"), rawData.length);
    }

}
