/*
 * Pairs a request body's input stream with its length, used instead of in-memory chunks.
 */
package app.legy.http;

import java.io.InputStream;

public class BodyStream {
    public BodyStream(int _length, InputStream _stream) {
        length = _length;
        stream = _stream;
    }

    public InputStream stream;
    public int length;
}
