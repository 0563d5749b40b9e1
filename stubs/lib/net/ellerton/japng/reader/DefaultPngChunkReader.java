// Stand-in for net.ellerton.japng.reader.DefaultPngChunkReader (japng, served by no registry).
// This plain stand-in is no APNG decoder: it keeps the chunks of the main PNG image and, at IEND,
// has android.graphics.BitmapFactory read them (the first frame only). Of the APNG chunks it only
// reads acTL's frame and play counts; fcTL and fdAT are skipped.
package net.ellerton.japng.reader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import net.ellerton.japng.PngConstants;
import net.ellerton.japng.argb8888.Argb8888Bitmap;
import net.ellerton.japng.argb8888.Argb8888Processor;
import net.ellerton.japng.chunks.PngAnimationControl;
import net.ellerton.japng.error.PngException;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class DefaultPngChunkReader<ResultT> {
    private static final int IEND = 0x49454E44;
    private static final int ACTL = 0x6163544C;
    private static final int FCTL = 0x6663544C;
    private static final int FDAT = 0x66644154;

    private final Argb8888Processor<ResultT> processor;
    private final ByteArrayOutputStream png = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(png);

    public DefaultPngChunkReader(Argb8888Processor<ResultT> processor) {
        this.processor = processor;
        png.write(PngConstants.BYTES_SIGNATURE, 0, PngConstants.BYTES_SIGNATURE.length);
    }

    /** Reads one chunk's data and CRC from the source; true once IEND has been read. */
    public boolean readChunk(PngStreamSource source, int code, int length) throws IOException, PngException {
        if (length < 0) {
            throw new PngException(5, "Invalid chunk length " + length);
        }
        byte[] data = new byte[length];
        source.dis.readFully(data);
        int crc = source.readInt();
        if (code == ACTL && length >= 8) {
            processor.processAnimationControl(new PngAnimationControl(readInt(data, 0), readInt(data, 4)));
        }
        if (code == ACTL || code == FCTL || code == FDAT) {
            return false;
        }
        out.writeInt(length);
        out.writeInt(code);
        out.write(data);
        out.writeInt(crc);
        if (code != IEND) {
            return false;
        }
        byte[] bytes = png.toByteArray();
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            throw new PngException(6, "BitmapFactory could not read the PNG image");
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        processor.processDefaultImage(new Argb8888Bitmap(pixels, width, height));
        return true;
    }

    public ResultT getResult() {
        return processor.getResult();
    }

    private static int readInt(byte[] b, int off) {
        return ((b[off] & 0xff) << 24) | ((b[off + 1] & 0xff) << 16) | ((b[off + 2] & 0xff) << 8) | (b[off + 3] & 0xff);
    }
}
