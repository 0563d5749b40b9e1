/*
 * Makes a thumbnail from a bitmap. load first applies the optional matrix to a transformed copy,
 * then scales and centre-crops that result to width by height with
 * ThumbnailUtils.extractThumbnail.
 */
package app.ui.bitmap;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ThumbnailUtils;

public final class ThumbnailBitmap implements BitmapLoader
{
    public final Bitmap bitmap;
    public final Matrix matrix;
    public final int width;
    public final int height;
    
    public ThumbnailBitmap(Bitmap bitmap, Matrix matrix, int width, int height)
    {
        this.bitmap = bitmap;
        this.matrix = matrix;
        this.width = width;
        this.height = height;
    }
    
    @Override
    public final Bitmap load()
    {
        Bitmap source = this.bitmap;
        if(this.matrix != null)
        {
            // The copy's size follows the matrix: rotating a 400x300 bitmap by 90 degrees gives
            // 300x400 before cropping. The filter flag set to true smooths the scaling.
            source = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), this.matrix, true);
        }
        return ThumbnailUtils.extractThumbnail(source, this.width, this.height);
    }
}
