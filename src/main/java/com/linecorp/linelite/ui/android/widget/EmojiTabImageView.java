/*
 * Draws an emoji tab icon, chosen by metadata, from a memory cache of bitmaps sized to the view. A
 * cache miss queues a TabBitmapTask, and the view redraws when the cache notifies its listeners
 * with this view's metadata; it listens only while attached.
 */
package com.linecorp.linelite.ui.android.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.chat.api.AppUtilKt;
import app.chat.media.TabBitmapTask;
import app.chat.media.TabImageCache;
import app.util.Callback2;
import com.linecorp.linelite.app.module.base.util.ImageSize;

public class EmojiTabImageView extends ImageView implements Callback2 {
    
    public ImageSize size;
    public String metadata;
    
    public EmojiTabImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onResult2(Object event) {
        // Events for other metadata are ignored; postInvalidate lets the callback come from any
        // thread.
        if(!AppUtilKt.equalsNullable(metadata, event)) {
            return;
        }
        postInvalidate();
    }
    
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        TabImageCache.instance.cache.addListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        TabImageCache.instance.cache.removeListener(this);
    }
    
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int w = getWidth();
        int h = getHeight();
        // A zero-sized view keeps the last ImageSize; before any layout size stays null and
        // nothing is drawn.
        if(w > 0 && h > 0) {
            if(size == null || size.getWidth() != w || size.getHeight() != h) {
                size = new ImageSize(w, h);
            }
        }

        if(size == null) {
            return;
        }
        
        // Pressed or selected tabs use a separate cache key, and so a separate bitmap.
        boolean pressed = isPressed() || isSelected();

        TabImageCache imageCache = TabImageCache.instance;
        
        String cacheKey = imageCache.tabBitmapKey(metadata, size, pressed);
        
        Bitmap tabIcon = null;
        if(imageCache.memoryCache.contains(cacheKey)) {
            tabIcon = (Bitmap) imageCache.memoryCache.get(cacheKey);
        } else {
            // Each draw that misses queues a task again until the bitmap is in the memory cache.
            imageCache.tasks.execute(new TabBitmapTask(imageCache, cacheKey, metadata, size));
        }
        
        if(tabIcon != null) {
            canvas.drawBitmap(tabIcon, 0, 0, null);
        }
    }

    public void setMetadata(String metadata) {
        // Redraws so the next draw looks up the new key.
        this.metadata = metadata;
        postInvalidate();
    }
}
