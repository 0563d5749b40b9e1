/*
 * Background job that makes one emoji bitmap available under a cache key given by the caller. It
 * looks in memory, then in the emoji disk store, then downloads through EmojiImageLoader and
 * writes the bytes back to the store, and finally decodes and scales to a square of the requested
 * size. Listeners on the loader's dispatcher get the key whenever the bitmap is present at the
 * end, including when it was already cached.
 */
package app.chat.media;

import android.graphics.Bitmap;

import app.emoji.Emoji;
import app.executor.PurgeableJob;
import app.ui.bitmap.BitmapUtil;

import com.linecorp.linelite.app.base.ImageUtilException;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.store.file.ExternalStorageException;

import java.io.IOException;

public class EmojiLoadTask extends PurgeableJob {
    public final EmojiImageLoader loader;
    public final String cacheKey;
    public final Emoji emoji;
    public final int size;

    public EmojiLoadTask(EmojiImageLoader loader, String id, String cacheKey, Emoji emoji, int size) {
        super(id);
        this.loader = loader;
        this.cacheKey = cacheKey;
        this.emoji = emoji;
        this.size = size;
    }

    @Override
    public void run() {
        Bitmap bitmap = MemoryBitmapCache.getInstance().get(cacheKey);
        if (bitmap != null) {
            // Listeners are still notified on a hit, so a caller waiting for this key gets its
            // callback.
            loader.lruCache.dispatch(cacheKey);
            return;
        }
        byte[] data = null;
        String emojiFileName = emoji.fileName();

        // load from disk
        try {
            data = loader.emojiStore.readBytes(emojiFileName, null);
        } catch (Exception e) {
            LOG.logFullException(e, "");
        }

        // load from bundled resources or network and save it to store
        if (data == null) {
            try {
                data = loader.downloadEmoji(emoji);
            } catch (IOException e) {
                LOG.logFullException(e, "emoji=" + emoji);
                // Without bytes there is nothing to decode, so no event is sent and the key stays
                // empty.
                return;
            }
            try {
                // A failed write is only logged; the downloaded bytes are still decoded and cached
                // below.
                loader.emojiStore.writeBytes(emojiFileName, data);
            } catch (Exception e) {
                LOG.logFullException(e, "");
            }
        }

        // decode
        if (data != null) {
            try {
                bitmap = BitmapUtil.decodeByteArray(data);
            } catch (ImageUtilException e) {
                LOG.logFullException(e, "emoji=" + emoji + ", data.length=" + data.length);
                return;
            }
            // scale
            bitmap = BitmapUtil.scaleSafe(bitmap, size, size);
            // A null from scaleSafe leaves the cache untouched and sends no event.
            if (bitmap != null) {
                MemoryBitmapCache.getInstance().put(cacheKey, bitmap);
                loader.lruCache.dispatch(cacheKey);
            }
        }
    }
}
