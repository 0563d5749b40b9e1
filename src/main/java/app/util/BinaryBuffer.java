/*
 * Growable byte buffer that stores data in a Vector of 1024-byte chunks. It keeps separate read
 * and write cursors, each a chunk index plus an offset inside that chunk. Writes append at the
 * write cursor and get chunks from ensureChunk. Reads copy out from the read cursor through
 * getChunk and throw IOException rather than pass length(). The typed helpers encode 1 to 4 byte
 * integers and length-prefixed UTF-8 strings on top of read and write.
 */
package app.util;

import com.linecorp.linelite.app.module.base.log.LOG;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Vector;

public class BinaryBuffer {
  private static final int CHUNK_SIZE = 1024;
  public Vector chunks = new Vector();

  public int write_offset = 0;
  public int w_chunk = 0;

  public int read_offset = 0;
  public int r_chunk  = 0;

  public void clear() {
    chunks.removeAllElements();
    write_offset = w_chunk = read_offset = r_chunk = 0;
  }

  public BinaryBuffer(byte[] data) {
    write(data);
  }

  public BinaryBuffer() { }

  public final int length() {
    // Bytes written so far; for example, w_chunk 2 and write_offset 10 give 2*1024+10 = 2058.
    return w_chunk*CHUNK_SIZE+write_offset;
  }

  public final int position() {
    return r_chunk*CHUNK_SIZE+read_offset;
  }

  /**
   * Bytes readable from the current read chunk without moving on: the rest of the chunk while the
   * writer is in a later chunk, the gap to write_offset when both share a chunk, and 0 if the
   * reader is ahead.
   */
  public final int available() {
    if (w_chunk > r_chunk) {
      return CHUNK_SIZE-read_offset;
    }
    else if (w_chunk < r_chunk) {
      return 0;
    }
    else {
      return write_offset-read_offset;
    }
  }

  /**
   * Moves only the read cursor, and accepts offsets up to and including length(), so seeking to
   * the end is allowed. For example, seek(2500) sets r_chunk 2 and read_offset 452.
   */
  public synchronized void seek(int offset) throws IOException {
    if (offset>length())
      throw new IOException("read-pos out of bound : "+offset+">"+length());

    r_chunk = offset / CHUNK_SIZE;
    read_offset = offset % CHUNK_SIZE;
  }

  public final byte[] getChunk(int idx) throws IOException {
    if(idx >= chunks.size())
      throw new IOException("chunk out of bound : "+idx+">"+chunks.size());
    return (byte[])(chunks.elementAt(idx));
  }

  /**
   * Appends one new chunk whenever idx is the last index or beyond, and never more than one per
   * call. Callers must ask for indices in ascending order with no gap, or elementAt throws.
   */
  public final byte[] ensureChunk(int idx) {
    if (idx >= chunks.size()-1) {
      chunks.addElement(new byte[CHUNK_SIZE]);
    }
    return (byte[])(chunks.elementAt(idx));
  }

  public byte[] toByteArray() {
    byte[] data = null;
    try {
      // Saving and restoring the read cursor lets the whole buffer be copied without changing the
      // caller's reading position.
      int rpos = position();

      seek(0);
      int size = length();
      data = new byte[size];

      read(data, 0, size);

      seek(rpos);
    }
    catch (IOException e) {
      LOG.logFullException(e,"");
      return null;
    }

    return data;
  }

  public int write(byte[] data) {
    return write(data, 0, data.length);
  }

  public final synchronized int write(byte[] data, int offset, int size) {
    // A zero or negative size writes nothing and returns 0; any other size returns the full
    // requested size.
    if(size <= 0) return 0;

    int avail = CHUNK_SIZE - write_offset;

    if(avail >= size) {
      // current buffer has enough space
      System.arraycopy(data, offset, ensureChunk(w_chunk),
                       write_offset, size);
      write_offset += size;
    }
    else {
      // not enough buffer
      int remains = size;
      int courses = size/CHUNK_SIZE;

      // A chunk filled exactly by the fast path leaves avail at 0. write_offset is reset here, and
      // the w_chunk++ inside the loop then moves to a fresh chunk.
      if(avail <= 0) {
        write_offset = 0;
        avail = 0;
      }

      int count = 0;

      // Each pass fills the rest of the current chunk, then copies either one whole chunk or the
      // final partial piece. Example: write_offset 1000 and size 1100 copy 24 bytes, then 1024
      // into the next chunk, then 52 into the one after, ending with write_offset 52.
      while(count <= courses){
        if(avail > 0) {
          System.arraycopy(data, offset, ensureChunk(w_chunk),
                           write_offset, avail);
          write_offset += avail;
          offset += avail;
          remains -= avail;
          avail = 0;
        }

        if (remains > 0) {
          w_chunk++;

          if(write_offset == CHUNK_SIZE)
            write_offset = 0;

          if(remains/CHUNK_SIZE > 0) {
            write_offset = 0;
            System.arraycopy(data, offset, ensureChunk(w_chunk),
                             write_offset, CHUNK_SIZE);
            offset += CHUNK_SIZE;
            remains -= CHUNK_SIZE;
            write_offset = 0;
          }
          else {
            System.arraycopy(data, offset, ensureChunk(w_chunk),
                             write_offset, remains);
            write_offset += remains;
            break;
          }
        }
        else {
          // The data ended exactly on a chunk boundary, so the cursor moves to offset 0 of the
          // next chunk; ensureChunk allocates that chunk on the next write.
          w_chunk++;
          write_offset = 0;
          break;
        }

        count++;
      }
    }
    return size;
  }

  public byte[] readBuf1 = new byte[1];
  public final int readUnsignedByte() throws IOException {
    read(readBuf1, 0, 1);

    return readBuf1[0]&0xff;
  }
  public byte[] writeBuf1 = new byte[1];
  public int writeByte(int aVal) {
    writeBuf1[0] = (byte)(aVal&0xff);
    return write(writeBuf1, 0, 1);
  }

  public byte[] readBuf2 = new byte[2];
  /**
   * With bigEndian false the first byte is the high byte, so bytes 0x12 0x34 give 0x1234; with
   * true they give 0x3412. writeShort applies the flag the same way, so a write and a read with
   * the same flag round-trip.
   */
  public final int readUnsignedShort(boolean bigEndian) throws IOException {
    read(readBuf2, 0, 2);
    int ret = 0;
    if (!bigEndian)
      ret = ((readBuf2[0]&0xff)<<8) | (readBuf2[1]&0xff);
    else
      ret = ((readBuf2[1]&0xff)<<8) | (readBuf2[0]&0xff);
    return ret;
  }
  public byte[] writeBuf2 = new byte[2];
  public int writeShort(int val, boolean bigEndian) {
    if (!bigEndian) {
      writeBuf2[0] = (byte)((val>>8)&0xff);
      writeBuf2[1] = (byte)(val&0xff);
    }
    else {
      writeBuf2[0] = (byte)(val&0xff);
      writeBuf2[1] = (byte)((val>>8)&0xff);
    }
    return write(writeBuf2, 0, 2);
  }

  public byte[] readBuf3 = new byte[3];
  public final int readUnsignedMedium(boolean bigEndian) throws IOException {
    read (readBuf3, 0, 3);
    int ret = 0;
    if (!bigEndian)
        ret = ((readBuf3[0]&0xff)<<16) | ((readBuf3[1]&0xff)<<8) | (readBuf3[2]&0xff);
    else
        ret = ((readBuf3[2]&0xff)<<16) | ((readBuf3[1]&0xff)<<8) | (readBuf3[0]&0xff);
    return ret;
  }
  public byte[] writeBuf3 = new byte[3];
  public int writeMedium(int val, boolean bigEndian) {
      if (!bigEndian) {
          writeBuf3[0] = (byte)((val>>16)&0xff);
          writeBuf3[1] = (byte)((val>>8)&0xff);
          writeBuf3[2] = (byte)(val&0xff);
      }
      else {
          writeBuf3[0] = (byte)(val&0xff);
          writeBuf3[1] = (byte)((val>>8)&0xff);
          writeBuf3[2] = (byte)((val>>16)&0xff);
      }
      return write(writeBuf3, 0, 3);
  }

  public byte[] readBuf4 = new byte[4];
  /**
   * All 32 bits fill the int, so a high byte of 0x80 or more gives a negative result; four 0xff
   * bytes give -1.
   */
  public final int readInt(boolean bigEndian) throws IOException {
    read(readBuf4, 0, 4);

    int ret = 0;
    if (!bigEndian)
      ret = ((readBuf4[0] & 0xff) <<24) |
      ((readBuf4[1] & 0xff) <<16) |
      ((readBuf4[2] & 0xff) <<8) |
      (readBuf4[3] & 0xff);
    else
      ret = ((readBuf4[3] & 0xff) <<24) |
      ((readBuf4[2] & 0xff) <<16) |
      ((readBuf4[1] & 0xff) <<8) |
      (readBuf4[0] & 0xff);
    return ret;
  }
  public byte[] writeBuf4 = new byte[4];
  public int writeInt(int val, boolean bigEndian) {
    if (!bigEndian) {
      writeBuf4[0] = (byte)((val>>24)&0xff);
      writeBuf4[1] = (byte)((val>>16)&0xff);
      writeBuf4[2] = (byte)((val>>8)&0xff);
      writeBuf4[3] = (byte)(val&0xff);
    }
    else {
        writeBuf4[0] = (byte)(val&0xff);
        writeBuf4[1] = (byte)((val>>8)&0xff);
        writeBuf4[2] = (byte)((val>>16)&0xff);
        writeBuf4[3] = (byte)((val>>24)&0xff);
    }
    return write(writeBuf4, 0, 4);
  }

  //short header + string
  public String readString(boolean bigEndian) throws IOException {
    int len = readUnsignedShort(bigEndian);
    byte[] data = new byte[len];
    read(data, 0, len);
    return new String(data, "UTF-8");
  }
  /**
   * A null string is written as a zero length prefix, the same as an empty one, so readString
   * returns an empty string for both.
   */
  public int writeString(String data, boolean bigEndian) throws UnsupportedEncodingException {
    int ret = 0;
    byte[] bytes = null;
    if (data!=null)
      bytes = data.getBytes("UTF-8");
    if (bytes != null) {
      ret += writeShort(bytes.length, bigEndian);
      if (bytes.length > 0)
        ret += write(bytes, 0, bytes.length);
    }
    else {
      ret += writeShort(0, bigEndian);
    }
    return ret;
  }

  public void skip(int amount) throws IOException {
    seek(position()+amount);
  }

  public final synchronized void read(byte[] b, int off, int len) throws IOException {
    if (len<=0) return;

    if(b.length < len) throw new IOException("can't read size : over flow");

    if (position()+len > length())
      throw new IOException("can't read size : out of bound :"
                            +len+", size="+length()+", read pos="+position());

    int avail = available();

    // Slow path for reads that cross chunk boundaries. Each pass takes what is left in the current
    // chunk and steps to the next chunk at its end. It then copies one whole chunk while at least
    // 1024 bytes remain, mirroring the write loop.
    if (avail < len) {
      int course = len/CHUNK_SIZE + 1;
      int i = 0;
      while (i <= course && len > 0) {
        if (avail > 0) {
          if (avail > len) avail = len;
          System.arraycopy(getChunk(r_chunk), read_offset, b, off, avail);
          read_offset += avail;
          off += avail;
          len -= avail;
        }

        if (read_offset >= CHUNK_SIZE) {
          read_offset = 0;
          r_chunk++;
          i++;
        }

        if (len<=0)
          break;

        if ((len/CHUNK_SIZE) > 0) {
          System.arraycopy(getChunk(r_chunk), read_offset, b, off, CHUNK_SIZE);
          read_offset = 0;
          r_chunk++;
          i++;
          off += CHUNK_SIZE;
          len -= CHUNK_SIZE;
        }

        avail = available();
      }
    }
    else {
      System.arraycopy(getChunk(r_chunk), read_offset, b, off, len);
      read_offset += len;
      if (read_offset >= CHUNK_SIZE) {
        read_offset = 0;
        r_chunk++;
      }
    }
  }

  public String toString() {
    StringBuilder buf = new StringBuilder();
    buf.append("[BinaryBuffer : rpos=").append(position()).append(", size=").append(length()).append("]");
    return buf.toString();
  }
}
