/*
 * Draws a sticker image inline as a size-by-size square and reads only MemoryBitmapCache. On a
 * miss it asks StickerImageLoader to load the image. The callback hears about each request or
 * display, so its owner can redraw once the image is cached.
 */
package app.melderel.span;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import app.chat.media.MemoryBitmapCache;
import app.chat.media.StickerImageLoader;
import app.melderel.UnicornSource;

public class StickerSpanDirect extends DynamicDrawableSpan {
    public int size;
    public UnicornSource keyProvider;
    /**
     * Called on every draw, hit or miss, so it must not be null.
     */
    public StickerCallback callback;
    public Paint.FontMetricsInt fontMetrics;

    public StickerSpanDirect(UnicornSource keyProvider, int size, Paint.FontMetricsInt fontMetrics, StickerCallback callback) {
        this.size = size;
        this.keyProvider = keyProvider;
        this.callback = callback;
        this.fontMetrics = fontMetrics;
    }

    @Override
    public Drawable getDrawable() {
        Drawable drawable = new Drawable() {
            @Override
            public void draw(Canvas canvas) {
                // The cache key comes from the loader, while the callback gets
                // keyProvider.getIndexedKey(size).
                String key = StickerImageLoader.shared.getIndexedKey(keyProvider, size);

                Bitmap bitmap = MemoryBitmapCache.instance.get(key);
                if (bitmap == null) {
                    // Every missed draw calls loadMelderel again.
                    StickerImageLoader.shared.loadMelderel(keyProvider, size);

                    callback.onImageRequested(keyProvider.getIndexedKey(size));
                }
                else {
                    canvas.drawBitmap(bitmap, 0, 0, new Paint());
                    callback.onImageShown(keyProvider.getIndexedKey(size));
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
     * The line height follows fontMetrics, and the width is size.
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
