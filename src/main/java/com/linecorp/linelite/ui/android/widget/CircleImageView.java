/*
 * Draws the ImageView's drawable as a circle: the drawable is rendered into a bitmap at its own
 * bounds size, center-cropped to a square by ThumbnailUtils.extractThumbnail, then clipped by
 * BitmapUtil.cropCircleSafe.
 */
package com.linecorp.linelite.ui.android.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.ui.bitmap.BitmapUtil;

public class CircleImageView   extends ImageView {
    
    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    public void onDraw(Canvas canvas) {
        // The width serves as both sides, so the circle fills a square whose side is the view
        // width.
        int size = getWidth();
        Bitmap bitmap = null;
        
        Drawable drawable = getDrawable();
        
        if(drawable == null) {
            return;
        }
        
        Rect bounds = drawable.getBounds();
        Bitmap drawableBitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
        Canvas drawableBitmapCanvas = new Canvas(drawableBitmap);
        // Moving the bounds to the origin puts the whole drawable inside the temporary bitmap;
        // this also changes the drawable's own bounds.
        drawable.setBounds(0, 0, bounds.width(), bounds.height());
        drawable.draw(drawableBitmapCanvas);
        drawableBitmap = ThumbnailUtils.extractThumbnail(drawableBitmap, size, size);
        drawableBitmap = BitmapUtil.cropCircleSafe(drawableBitmap, size, size);
        
        // A failed crop draws nothing; super.onDraw is never called, so this replaces the normal
        // ImageView drawing.
        if(drawableBitmap == null) return;
        
        bitmap = drawableBitmap; 
        
        canvas.drawBitmap(bitmap, 0, 0, null);
        
    }
    
}
