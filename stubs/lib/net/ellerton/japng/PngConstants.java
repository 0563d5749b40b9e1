// Stand-in for net.ellerton.japng.PngConstants (japng, served by no registry): only the PNG
// signature that app/png/decode/ApngDecoder.kt compares the first 8 bytes with.
package net.ellerton.japng;

public final class PngConstants {
    public static final byte[] BYTES_SIGNATURE = {
            (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'
    };

    private PngConstants() {
    }
}
