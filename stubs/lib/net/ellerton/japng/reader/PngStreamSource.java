// Stand-in for net.ellerton.japng.reader.PngStreamSource (japng, served by no registry):
// reads big-endian ints and chunk bytes from a stream.
package net.ellerton.japng.reader;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class PngStreamSource {
    public final DataInputStream dis;

    public PngStreamSource(InputStream src) {
        this.dis = new DataInputStream(src);
    }

    public int readInt() throws IOException {
        return dis.readInt();
    }
}
