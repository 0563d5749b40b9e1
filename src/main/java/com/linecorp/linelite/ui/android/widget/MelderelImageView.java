/*
 * Draws one cached bitmap for a UnicornSource, sized from the view's width, and asks
 * StickerImageLoader to load it when MemoryBitmapCache has no entry yet. onDraw stores the key it
 * looked up in currentKey and registers the view with the loader's imageNotifier. onResult2
 * compares each reported result with that key, so setMelderel followed by a later load report is
 * what makes the image appear.
 */
package com.linecorp.linelite.ui.android.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import app.util.Callback2;
import app.melderel.UnicornSource;
import app.chat.media.MemoryBitmapCache;
import app.chat.media.StickerImageLoader;

/**
 * Draws a melderel at the view's width and redraws when StickerImageLoader reports the key currently
 * shown.
 */
public class MelderelImageView extends View implements Callback2 {

    public String currentKey;

    public UnicornSource melderel;

    public MelderelImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onResult2(Object result) {
        // A null or non-String result never equals the stored key. postInvalidate can be called
        // from any thread, so the redraw does not depend on which thread the notifier reports on.
        if (currentKey != null && currentKey.equals(result)) {
            this.postInvalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (melderel == null) {
            return;
        }

        int size = this.getWidth();
        // The key is recomputed on every draw, so after a width change onResult2 matches the key
        // for the new size.
        this.currentKey = melderel.getIndexedKey(size);

        StickerImageLoader loader = StickerImageLoader.shared;
        Bitmap bitmap = (Bitmap) MemoryBitmapCache.getInstance().get(melderel.getIndexedKey(size));
        if (bitmap == null) {
            loader.imageNotifier.addListener(this);
            loader.loadMelderel(melderel, size);
        } else {
            loader.imageNotifier.addListener(this);
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
    }

    public void setMelderel(UnicornSource source) {
        this.melderel = source;
        invalidate();
    }
}
