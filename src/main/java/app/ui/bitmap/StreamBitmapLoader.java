/*
 * Decodes one image from stream, consuming it as it is read, with options when set and
 * BitmapFactory defaults otherwise; load() leaves the stream open, so closing it stays with the
 * caller.
 */
package app.ui.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

public class StreamBitmapLoader implements BitmapLoader {

    public InputStream stream;
    public BitmapFactory.Options options;

    public StreamBitmapLoader(InputStream stream, BitmapFactory.Options options) {
        this.stream = stream;
        this.options = options;
    }

    @Override
    public Bitmap load() {
        Bitmap bm;
        if(options != null)
            bm = BitmapFactory.decodeStream(stream, null, options);
        else
            bm = BitmapFactory.decodeStream(stream);
        return bm;
    }
}
