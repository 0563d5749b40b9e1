/*
 * Decodes the image file at path, using options when set and BitmapFactory defaults otherwise;
 * decodeFile yields null when the file cannot be decoded.
 */
package app.ui.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class FileBitmapLoader implements BitmapLoader {
    public String path;
    public BitmapFactory.Options options;

    public FileBitmapLoader(String path) {
        this.path = path;
    }

    public FileBitmapLoader(String path, BitmapFactory.Options options) {
        this.path = path;
        this.options = options;
    }

    @Override
    public Bitmap load() {
        Bitmap bm;
        if(options != null)
            bm = BitmapFactory.decodeFile(path, options);
        else
            bm = BitmapFactory.decodeFile(path);
        return bm;
    }
}
