/*
 * A loader that draws overlay on top of base at the origin, onto a new ARGB_8888 bitmap of base's
 * size, so any part of overlay beyond base's bounds is cut off. If either input is null, it
 * returns null.
 */
package app.ui.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public final class OverlayBitmaps implements BitmapLoader {
    public final Bitmap base;
    public final Bitmap overlay;

    public OverlayBitmaps(final Bitmap base, final Bitmap overlay) {
        this.base = base;
        this.overlay = overlay;
    }

    @Override
    public Bitmap load() {
        if (base != null && overlay != null) {
            final Bitmap bitmap = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(base, 0.0f, 0.0f, null);
            canvas.drawBitmap(overlay, 0.0f, 0.0f, null);
            return bitmap;
        }
        return null;
    }
}
