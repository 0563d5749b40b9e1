package app.ui.bitmap;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * A thumbnail of exactly width by height: the bitmap is first turned by its orientation matrix
 * (none when null), then cropped around the centre as CenterCropBitmap does.
 */
public final class CenteredBitmap implements BitmapLoader {

    public final Bitmap bitmap;
    public final Matrix matrix;
    public final int width;
    public final int height;

    public CenteredBitmap(final Bitmap bitmap, final Matrix matrix, final int width, final int height) {
        this.bitmap = bitmap;
        this.matrix = matrix;
        this.width = width;
        this.height = height;
    }

    @Override
    public Bitmap load() {
        Bitmap oriented = bitmap;
        if (matrix != null && !matrix.isIdentity()) {
            oriented = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        final Bitmap result = new CenterCropBitmap(oriented, width, height).load();
        // Recycle only the intermediate copy, never the caller's bitmap.
        if (oriented != bitmap) oriented.recycle();
        return result;
    }
}
