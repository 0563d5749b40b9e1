/*
 * Produces a new maxWidth by maxHeight ARGB_8888 bitmap with src scaled down to fit inside, aspect
 * ratio kept, and centered. Uncovered margins stay transparent, and src is only read, never
 * recycled.
 */
package app.ui.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public final class CenterFitBitmap implements BitmapLoader {
    public final Bitmap src;
    public final int maxWidth, maxHeight;

    public CenterFitBitmap(Bitmap src, int maxWidth, int maxHeight) {
        this.src = src;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    @Override
    public Bitmap load() {
        int w = src.getWidth();
        int h = src.getHeight();

        int scaledW, scaledH;
        // When either bound is reached, the tighter bound sets one scale for both sides: 400x200 into
        // 100x100 gives 100x50.
        if (maxWidth <= w || maxHeight <= h) {
            // Comparing cross products instead of ratios avoids floating point, and the long casts
            // keep large dimensions from overflowing int.
            if ((long) maxWidth * h <= (long) maxHeight * w) {
                scaledW = maxWidth;
                scaledH = (int) ((long) maxWidth * h / w);
            } else {
                scaledH = maxHeight;
                scaledW = (int) ((long) maxHeight * w / h);
            }
        } else {
            // no resizing
            scaledW = w;
            // A src smaller than both bounds keeps its size, so 50x50 in 100x100 is drawn at
            // 25,25.
            scaledH = h;
        }

        // draw image
        float left = (maxWidth - scaledW) / 2;
        float top = (maxHeight - scaledH) / 2;
        Bitmap scaled = BitmapUtil.scaleSafe(src, scaledW, scaledH);
        Bitmap canvasBitmap = Bitmap.createBitmap(maxWidth, maxHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(canvasBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        canvas.drawBitmap(scaled, left, top, paint);

        // clean up & return
        if (!scaled.equals(src)) {
            scaled.recycle();
        }
        // do not clean up original bitmap

        return canvasBitmap;
    }
}
