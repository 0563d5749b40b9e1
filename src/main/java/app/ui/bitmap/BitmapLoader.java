/*
 * Contract for anything that produces a Bitmap on demand through load().
 */
package app.ui.bitmap;

import android.graphics.Bitmap;

public interface BitmapLoader {
    Bitmap load();
}
