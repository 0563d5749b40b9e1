/*
 * Draws an emoji image inline as a square of size pixels, and sizes the line from the stored font
 * metrics. All work happens at draw time. Without a callback, the bitmap is loaded synchronously
 * through EmojiImageLoader. With a callback, the span only reads MemoryBitmapCache, queues a load
 * on a miss, and reports each request or display.
 */
package app.melderel.span;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.store.file.ExternalStorageException;

import app.chat.media.EmojiImageLoader;
import app.chat.media.EmojiLoadTask;
import app.chat.media.MemoryBitmapCache;
import app.emoji.Emoji;

public class StickerSpan extends DynamicDrawableSpan {
    public int size;
    public Emoji keyProvider;
    /**
     * May be null; this picks the drawing mode.
     */
    public StickerCallback callback;
    public Paint.FontMetricsInt fontMetrics;

    public StickerSpan(Emoji keyProvider, int size, Paint.FontMetricsInt fontMetrics, StickerCallback callback) {
        this.size = size;
        this.keyProvider = keyProvider;
        this.callback = callback;
        this.fontMetrics = fontMetrics;
    }

    /**
     * A new Drawable is built on each call, and its draw reads the span's current fields.
     */
    @Override
    public Drawable getDrawable() {
        Drawable drawable = new Drawable() {
            @Override
            public void draw(Canvas canvas) {
                if (callback == null) {
                    Bitmap bitmap = null;
                    // A load failure is logged and nothing is drawn, which leaves a blank square.
                    try {
                        bitmap = EmojiImageLoader.instance.getEmojiBitmap(keyProvider, size);
                    } catch (Exception e) {
                        LOG.logFullException(e, "");
                    }
                    if (bitmap != null) {
                        canvas.drawBitmap(bitmap, 0, 0, new Paint());
                    }
                    return;
                }

                String key = EmojiImageLoader.instance.getIndexedEmojiKey(keyProvider, size);

                Bitmap bitmap = MemoryBitmapCache.instance.get(key);
                if (bitmap == null) {
                    String indexedEmojiKey = EmojiImageLoader.instance.getIndexedEmojiKey(keyProvider, size);
                    // The key is recomputed and the cache checked again. On a hit, the key goes to
                    // lruCache.dispatch; otherwise an EmojiLoadTask is queued with executeFirst.
                    if (MemoryBitmapCache.instance.get(indexedEmojiKey) != null) {
                        EmojiImageLoader.instance.lruCache.dispatch(indexedEmojiKey);
                    } else {
                        // NEED to load memory
                        EmojiImageLoader.instance.taskRunner
                                .executeFirst(new EmojiLoadTask(EmojiImageLoader.instance, indexedEmojiKey, indexedEmojiKey, keyProvider, size), true);
                    }

                    // The callback gets indexedFileName, not the cache key. It is called on every
                    // missed draw, including repeat draws before the load completes.
                    callback.onImageRequested(keyProvider.indexedFileName(size));
                }
                else {
                    // The bitmap is drawn at the origin at its own pixel size with a default
                    // Paint; alpha and color filter settings are ignored.
                    canvas.drawBitmap(bitmap, 0, 0, new Paint());
                    callback.onImageShown(keyProvider.indexedFileName(size));
                }
            }

            @Override
            public void setAlpha(int alpha) {
            }

            @Override
            public void setColorFilter(ColorFilter colorFilter) {
            }

            @Override
            public int getOpacity() {
                return PixelFormat.UNKNOWN;
            }
        };
        drawable.setBounds(0, 0, size, size);
        return drawable;
    }

    /**
     * ascent and top become fontMetrics.top, and descent and bottom become fontMetrics.bottom, so
     * the line height follows the stored metrics. The returned width is size. fontMetrics must be
     * non-null whenever fm is.
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            fm.ascent = fm.top = fontMetrics.top;
            fm.descent = fm.bottom = fontMetrics.bottom;
        }
        return size;
    }
}
