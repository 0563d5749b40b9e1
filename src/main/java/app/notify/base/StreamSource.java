/*
 * A source that opens an input stream, or throws FileNotFoundException.
 */
package app.notify.base;

import java.io.FileNotFoundException;
import java.io.InputStream;

public interface StreamSource {
   InputStream open() throws FileNotFoundException;
}
