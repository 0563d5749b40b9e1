package nelo.core.tape;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.NoSuchElementException;

/**
 * A FIFO queue of byte records kept in one file, so stored log events survive a restart.
 * Layout: a 12-byte header (element count as int, offset of the first record as long), then the
 * records, each a 4-byte length followed by its bytes. New records go at the end of the file;
 * removing moves the first-record offset on, and the file is cut back to the header once the
 * queue is empty. An add that would make the file larger than maxFileSize (when above zero)
 * fails with an IOException.
 */
public class QueueFile {
    private static final int HEADER_LENGTH = 12;

    public final String filePath;
    public final boolean debug;
    public int elementCount;
    public long fileSize;
    public int maxFileSize = 0;
    private long first;
    private final RandomAccessFile raf;

    public QueueFile(File file, boolean debug) throws IOException {
        this.filePath = file.getAbsolutePath();
        this.debug = debug;
        this.raf = new RandomAccessFile(file, "rw");
        try {
            if (raf.length() < HEADER_LENGTH) {
                raf.setLength(0L);
                elementCount = 0;
                first = HEADER_LENGTH;
                writeHeader();
            } else {
                raf.seek(0L);
                elementCount = raf.readInt();
                first = raf.readLong();
                if (elementCount < 0 || first < HEADER_LENGTH || first > raf.length()) {
                    throw new IOException("Corrupt queue file header: count=" + elementCount + " first=" + first);
                }
            }
            fileSize = raf.length();
        } catch (IOException e) {
            try {
                raf.close();
            } catch (IOException ignored) {
            }
            throw e;
        }
    }

    private void writeHeader() throws IOException {
        raf.seek(0L);
        raf.writeInt(elementCount);
        raf.writeLong(first);
    }

    public synchronized void add(byte[] data, int offset, int count) throws IOException {
        if (data == null) {
            throw new NullPointerException("data == null");
        }
        if ((offset | count) < 0 || count > data.length - offset) {
            throw new IndexOutOfBoundsException();
        }
        long end = raf.length();
        long newSize = end + 4 + count;
        if (maxFileSize > 0 && newSize > maxFileSize) {
            if (debug) {
                Log.d("[NELO2]", "[NELO QUEUE FILE] add : file is full (" + newSize + " > " + maxFileSize + ")");
            }
            throw new IOException("Queue file is full : " + newSize + " > " + maxFileSize);
        }
        raf.seek(end);
        raf.writeInt(count);
        raf.write(data, offset, count);
        elementCount++;
        writeHeader();
        fileSize = raf.length();
    }

    /** The first record, or null when the queue is empty. */
    public synchronized byte[] peek() throws IOException {
        if (elementCount == 0) {
            return null;
        }
        raf.seek(first);
        int length = raf.readInt();
        if (length < 0 || first + 4 + length > raf.length()) {
            throw new IOException("Corrupt queue record at " + first + " length " + length);
        }
        byte[] data = new byte[length];
        raf.readFully(data);
        return data;
    }

    /** Drops the first record; throws NoSuchElementException when the queue is empty. */
    public synchronized void remove() throws IOException {
        if (elementCount == 0) {
            throw new NoSuchElementException();
        }
        raf.seek(first);
        int length = raf.readInt();
        elementCount--;
        if (elementCount == 0) {
            first = HEADER_LENGTH;
            raf.setLength(HEADER_LENGTH);
        } else {
            first = first + 4 + length;
        }
        writeHeader();
        fileSize = raf.length();
    }

    @Override
    public String toString() {
        return "QueueFile{filePath=" + filePath + ", fileSize=" + fileSize + ", elementCount=" + elementCount
                + ", first=" + first + ", maxFileSize=" + maxFileSize + '}';
    }
}
