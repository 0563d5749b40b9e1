/*
 * Opens the content at uri through the application's ContentResolver, returning a new InputStream
 * on each open() call for the caller to close; a uri that cannot be opened throws
 * FileNotFoundException.
 */
package app.ui.bitmap;

import android.content.ContentResolver;
import android.net.Uri;

import com.linecorp.linelite.app.main.LineApplication;

import app.notify.base.StreamSource;

import java.io.FileNotFoundException;
import java.io.InputStream;

public class UriInputStreamProvider implements StreamSource {

    public Uri uri;

    public UriInputStreamProvider(Uri uri) {
        this.uri = uri;
    }

    @Override
    public InputStream open() throws FileNotFoundException {
        ContentResolver cr = LineApplication.instance.getContentResolver();
        return cr.openInputStream(uri);
    }
}
