// Stand-in for net.ypresto.qtfaststart.QtFastStart (qtfaststart, served by no registry): moves the
// moov atom of an MP4/QuickTime file in front of its mdat atom, so the file can be played while
// it is still downloading, and shifts the chunk offsets (stco/co64) by the moov size.
package net.ypresto.qtfaststart;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

public final class QtFastStart {

    public static class QtFastStartException extends Exception {
        QtFastStartException(String detail) {
            super(detail);
        }
    }

    public static class MalformedFileException extends QtFastStartException {
        MalformedFileException(String detail) {
            super(detail);
        }
    }

    public static class UnsupportedFileException extends QtFastStartException {
        UnsupportedFileException(String detail) {
            super(detail);
        }
    }

    private static final class Atom {
        final int type;
        final long offset;
        final long size;

        Atom(int type, long offset, long size) {
            this.type = type;
            this.offset = offset;
            this.size = size;
        }
    }

    private static final int FTYP = fourCc("ftyp");
    private static final int MOOV = fourCc("moov");
    private static final int MDAT = fourCc("mdat");
    private static final int CMOV = fourCc("cmov");
    private static final int STCO = fourCc("stco");
    private static final int CO64 = fourCc("co64");

    private QtFastStart() {
    }

    private static int fourCc(String s) {
        return (s.charAt(0) << 24) | (s.charAt(1) << 16) | (s.charAt(2) << 8) | s.charAt(3);
    }

    /**
     * Writes a fast-start copy of in to out and returns true. Returns false and writes nothing
     * when the moov atom already comes before the mdat atom (or there is no mdat).
     */
    public static boolean fastStart(File in, File out)
            throws IOException, MalformedFileException, UnsupportedFileException {
        FileInputStream inStream = new FileInputStream(in);
        try {
            FileChannel src = inStream.getChannel();
            List<Atom> atoms = readTopLevelAtoms(src);
            Atom ftyp = null;
            Atom moov = null;
            Atom mdat = null;
            for (Atom atom : atoms) {
                if (atom.type == FTYP && ftyp == null) {
                    ftyp = atom;
                } else if (atom.type == MOOV && moov == null) {
                    moov = atom;
                } else if (atom.type == MDAT && mdat == null) {
                    mdat = atom;
                }
            }
            if (moov == null) {
                throw new MalformedFileException("no moov atom");
            }
            if (mdat == null || moov.offset < mdat.offset) {
                return false;
            }
            if (moov.size > Integer.MAX_VALUE) {
                throw new UnsupportedFileException("moov atom too large");
            }

            ByteBuffer moovData = ByteBuffer.allocate((int) moov.size).order(ByteOrder.BIG_ENDIAN);
            readFully(src, moovData, moov.offset);
            moovData.flip();
            shiftChunkOffsets(moovData, moov.size);

            FileOutputStream outStream = new FileOutputStream(out);
            boolean done = false;
            try {
                FileChannel dst = outStream.getChannel();
                if (ftyp != null) {
                    copy(src, dst, ftyp.offset, ftyp.size);
                }
                moovData.rewind();
                while (moovData.hasRemaining()) {
                    dst.write(moovData);
                }
                for (Atom atom : atoms) {
                    if (atom != ftyp && atom != moov) {
                        copy(src, dst, atom.offset, atom.size);
                    }
                }
                done = true;
            } finally {
                outStream.close();
                if (!done) {
                    out.delete();
                }
            }
            return true;
        } finally {
            inStream.close();
        }
    }

    private static List<Atom> readTopLevelAtoms(FileChannel src) throws IOException, MalformedFileException {
        List<Atom> atoms = new ArrayList<Atom>();
        long length = src.size();
        long pos = 0;
        ByteBuffer header = ByteBuffer.allocate(16).order(ByteOrder.BIG_ENDIAN);
        while (pos + 8 <= length) {
            header.clear();
            header.limit(8);
            readFully(src, header, pos);
            header.flip();
            long size = header.getInt() & 0xffffffffL;
            int type = header.getInt();
            if (size == 1) {
                header.clear();
                header.limit(8);
                readFully(src, header, pos + 8);
                header.flip();
                size = header.getLong();
            } else if (size == 0) {
                size = length - pos;
            }
            if (size < 8 || pos + size > length) {
                throw new MalformedFileException("bad atom size at " + pos);
            }
            atoms.add(new Atom(type, pos, size));
            pos += size;
        }
        return atoms;
    }

    /** Adds shift to every chunk offset of the stco and co64 tables inside moov. */
    private static void shiftChunkOffsets(ByteBuffer moov, long shift)
            throws MalformedFileException, UnsupportedFileException {
        int end = moov.limit();
        for (int i = 4; i + 4 <= end; i++) {
            int type = moov.getInt(i);
            if (type == CMOV) {
                throw new UnsupportedFileException("compressed moov atom is not supported");
            }
            if (type != STCO && type != CO64) {
                continue;
            }
            long atomSize = moov.getInt(i - 4) & 0xffffffffL;
            if (atomSize < 16 || i - 4 + atomSize > end) {
                throw new MalformedFileException("bad " + (type == STCO ? "stco" : "co64") + " atom");
            }
            // version and flags, then the entry count
            long count = moov.getInt(i + 8) & 0xffffffffL;
            int entrySize = (type == STCO) ? 4 : 8;
            int first = i + 12;
            if (first + count * entrySize > i - 4 + atomSize) {
                throw new MalformedFileException("chunk offset table overruns its atom");
            }
            for (int j = 0; j < count; j++) {
                int at = first + j * entrySize;
                if (type == STCO) {
                    long value = (moov.getInt(at) & 0xffffffffL) + shift;
                    if (value > 0xffffffffL) {
                        throw new UnsupportedFileException("chunk offset does not fit stco");
                    }
                    moov.putInt(at, (int) value);
                } else {
                    moov.putLong(at, moov.getLong(at) + shift);
                }
            }
            i = (int) (i - 4 + atomSize) - 1;
        }
    }

    private static void readFully(FileChannel src, ByteBuffer buffer, long position) throws IOException {
        long pos = position;
        while (buffer.hasRemaining()) {
            int n = src.read(buffer, pos);
            if (n < 0) {
                throw new IOException("unexpected end of file");
            }
            pos += n;
        }
    }

    private static void copy(FileChannel src, FileChannel dst, long position, long size) throws IOException {
        long done = 0;
        while (done < size) {
            long n = src.transferTo(position + done, size - done, dst);
            if (n <= 0) {
                throw new IOException("copy stopped at " + (position + done));
            }
            done += n;
        }
    }
}
