/*
 * Loads emoji pictures. downloadEmoji gets the 64-pixel PNG for an emoji from the bundled assets
 * or, failing that, from the CDN. getEmojiBitmap turns bytes already in the emoji key store into a
 * scaled bitmap held in MemoryBitmapCache. EmojiLoadTask uses the same store and download path and
 * writes downloads back into emojiStore, and getSupportList reads the supported-emoji list the
 * same way, store first and asset second.
 */
package app.chat.media;

import android.graphics.Bitmap;

import com.linecorp.linelite.app.base.ImageUtilException;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.network.conninfo.ConnInfoServerType;
import com.linecorp.linelite.app.module.store.StoreManager;

import app.cache.impl.FileCache;
import app.chat.api.AppUtilKt;
import app.core.AppRuntime;
import app.emoji.Emoji;
import app.executor.SerialExecutor;
import app.job.holder.MelderelImageDownloadJobHolder;
import app.legy.UploadUtilsKt;
import app.legy.http.HttpRequest;
import app.legy.http.HttpResponse;
import app.legy.http.Responder;
import app.net.transport.HttpClientPool;
import app.provider.DefaultKey;
import app.ui.bitmap.BitmapUtil;
import app.util.DownloadListener;
import app.util.EventDispatcher;

import java.io.IOException;

public class EmojiImageLoader {
    public static EmojiImageLoader instance = new EmojiImageLoader();

    public FileCache emojiStore = StoreManager.getInstance().getKeyStore("emoji/v214");
    public SerialExecutor taskRunner = MelderelImageDownloadJobHolder.getMelderelImageDownloadJobManager();
    /**
     * EmojiLoadTask dispatches an emoji's cache key here once its bitmap is in memory.
     */
    public EventDispatcher lruCache = new EventDispatcher(DefaultKey.INSTANCE);

    public byte[] downloadEmoji(Emoji emoji) throws IOException {
        // E.g. an emoji whose hexCodes gives "1f600" maps to "s64_1f600.png".
        String filename = String.format("s64_%s.png", emoji.hexCodes());

        byte[] data;
        // bundled resource first, CDN as fallback
        try {
            // Any failure to read the asset, not just a missing file, falls through to the network
            // request.
            data = AppUtilKt.readAllBytes(AppRuntime.getResourceOpener().openAsset("emoji/" + filename));
        } catch (Exception e) {
            String uri = AppUtilKt.buildResourceUrl(filename);
            Responder client = HttpClientPool.getClient(ConnInfoServerType.CDN_OBS);
            HttpRequest request = new HttpRequest("GET", uri, null, new byte[0]);
            request.canceler = DownloadListener.NO_OP;
            HttpResponse response = client.respond(request);
            // The status code is checked against 200 before the body is taken as the image bytes.
            UploadUtilsKt.checkResponseCode(response.statusCode, 200);
            data = response.getBody();
        }

        return data;
    }

    public Bitmap getEmojiBitmap(Emoji emoji, int pixelSize) {
        String cacheKey = emoji.indexedFileName(pixelSize);
        Bitmap bitmap = MemoryBitmapCache.getInstance().get(cacheKey);
        if (bitmap != null) return bitmap;
        byte[] data;
        String emojiFileName = emoji.fileName();
        // Only the disk store is consulted; when the file has not been downloaded yet this returns
        // null rather than fetching it.
        data = emojiStore.readBytes(emojiFileName, null);
        if (data == null) return null;
        try {
            bitmap = BitmapUtil.decodeByteArray(data);
        } catch (ImageUtilException e) {
            LOG.logFullException(e, "emoji=" + emoji + ", data.length=" + data.length);
            return null;
        }
        // scale
        bitmap = BitmapUtil.scaleSafe(bitmap, pixelSize, pixelSize);
        if (bitmap == null) return null;
        MemoryBitmapCache.getInstance().put(cacheKey, bitmap);
        return bitmap;
    }

    /**
     * The memory-cache key of emoji at pixelSize, the same key getEmojiBitmap caches under.
     */
    public String getIndexedEmojiKey(Emoji emoji, int pixelSize) {
        return emoji.indexedFileName(pixelSize);
    }

    public String getSupportList() {
        byte[] data = emojiStore.readBytes("support_list_ex", null);
        if (data == null) {
            try {
                data = AppUtilKt.readAllBytes(AppRuntime.getResourceOpener().openAsset("emoji/support_list_ex"));
            } catch (IOException e) {
                LOG.logFullException(e, "");
            }
        }
        if (data == null) return null;
        // Decoded with the platform's default charset.
        return new String(data);
    }
}
