/*
 * Wraps a stream and decode options so that load decodes a bitmap from them. Decoding reads from
 * the stream, so later calls see only the bytes the earlier ones left unread.
 */
package app.ui.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

public final class StreamBitmap implements BitmapLoader
{
    public final InputStream stream;
    public final BitmapFactory.Options options;
    
    public StreamBitmap(InputStream stream, BitmapFactory.Options options)
    {
        this.stream = stream;
        this.options = options;
    }
    
    @Override
    public Bitmap load()
    {
        return BitmapFactory.decodeStream(this.stream, null, options);
    }
}
