/*
 * Returns a new bitmap in which src, center-cropped through CenterCropBitmap, shows only inside a
 * rounded mask. The mask is a gray rounded rectangle, with square quadrants painted over corners
 * that stay sharp. The image is then drawn with SRC_IN. src is never recycled; the cropped
 * intermediate is, when it is a different object.
 */
package app.ui.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import app.chat.api.AppUtilKt;

public final class RoundedBitmap implements BitmapLoader {
    public final Bitmap src;
    public final int width, height;
    public final StoreOptions corners;

    public RoundedBitmap(Bitmap src, int width, int height, StoreOptions corner) {
        this.src = src;
        this.width = width;
        this.height = height;
        this.corners = corner;
    }

    @Override
    public Bitmap load() {
        // scale image
        Bitmap bitmap = AppUtilKt.decodeBitmapWithRetry(new CenterCropBitmap(src, width, height));

        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        int color = Color.GRAY;
        Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        final float roundPx = corners.getBorder();

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        // Filling a quadrant squares that corner: top-left stays rounded only when isRound() is
        // true, top-right only when isCircle() is true, and both bottom corners are always square.
        if (!corners.isRound()) canvas.drawRect(0, 0, width / 2, height / 2, paint); // top left
        if (!corners.isCircle()) canvas.drawRect(width / 2, 0, width, height / 2, paint); // top right
        canvas.drawRect(0, height / 2, width / 2, height, paint); // bottom left
        canvas.drawRect(width / 2, height / 2, width, height, paint); // bottom right

        // SRC_IN keeps the mask's alpha and takes color from the bitmap, so the gray itself never
        // shows.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        if (!bitmap.equals(src)) {
            bitmap.recycle();
        }
        // do not clean up original bitmap

        return output;
    }
}
