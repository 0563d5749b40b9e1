/*
 * A loader that fills an exact width x height bitmap from a source. scaled first grows the source,
 * keeping its aspect ratio, until both sides reach the target; load then copies the centred region
 * onto a new ARGB_8888 bitmap. A source already larger than the target on both sides is not
 * shrunk, so the crop takes its centre at native scale.
 */
package app.ui.bitmap;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Rect;

public final class CenterCropBitmap implements BitmapLoader {

    public final Bitmap bitmap;
    public final int width;
    public final int height;

    public CenterCropBitmap(final Bitmap bitmap, final int width,
                               final int height) {
        this.bitmap = bitmap;
        this.width = width;
        this.height = height;
    }

    @Override
    public Bitmap load() {
        final Bitmap bm = scaled(bitmap, width, height);
        final Bitmap result = Bitmap.createBitmap(width, height, Config.ARGB_8888);
        final Canvas canvas = new Canvas(result);
        // Example 401 wide into 200: 100 is cut from each side, so the source rect is 201 wide and
        // is drawn into 200, and odd differences are absorbed by a slight resize.
        final int amountWidthCrop = (bm.getWidth() - width) / 2;
        final int amountHeightCrop = (bm.getHeight() - height) / 2;
        final Rect srcRect = new Rect(amountWidthCrop, amountHeightCrop, bm.getWidth() - amountWidthCrop,
            bm.getHeight() - amountHeightCrop);
        final Rect dstRect = new Rect(0, 0, width, height);
        canvas.drawBitmap(bm, srcRect, dstRect, null);
        if(!bitmap.equals(bm)) bm.recycle();
        return result;
    }

    private static Bitmap scaled(final Bitmap bitmap, final int width, final int height) {
        if(bitmap != null) 
        {
            int bw = bitmap.getWidth();
            int bh = bitmap.getHeight();

            int pw = bw;
            int ph = bh;
            // Example 100x50 to 200x200: the width step gives 200x100, then the height step gives
            // 400x200.
            if(bw < width)
            {
                pw = width;
                ph = bh * pw / bw;
            }

            if(ph < height)
            {
                ph = height;
                pw = bw * ph / bh;
            }

            if(pw == 0) pw = 1;
            if(ph == 0) ph = 1;
            return Bitmap.createScaledBitmap(bitmap, pw, ph, true);
        }        
        return null;
    }
}
