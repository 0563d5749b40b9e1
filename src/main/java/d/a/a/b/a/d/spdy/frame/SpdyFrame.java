/*
 * Base frame: header fields, a buffer that collects the raw frame, and an optional header map.
 * readFrom is fed bytes as they arrive. It first fills 8 header bytes and decodes control bit,
 * stream id or version, type, flags and length from them. It then appends body bytes until length
 * is reached. A subclass's parse then reads the body from buffer position 8. Header blocks are a
 * count followed by key and value strings, passed through a listener transform unless flag 8 is
 * set.
 */
package d.a.a.b.a.d.spdy.frame;

import app.util.BinaryBuffer;
import app.net.transport.events.ConnectionListener;
import app.net.transport.events.StreamListener;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.network.spdy.SpdyException;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

public class SpdyFrame {
   /**
    * Indexed by frame type; only toString uses it.
    */
   public static String[] typeNames = new String[]{"DATA", "SYN_STREAM", "SYN_REPLY", "RST_STREAM", "SETTINGS", "NOOP", "PING", "GOAWAY"};
   public boolean control = false;
   public int flags = 0;
   public int type = 0;
   public int version = 2;
   /**
    * -1 marks the header as not yet decoded; readFrom uses it to know which stage it is in.
    */
   public int length = -1;
   public int streamId = -1;
   public Hashtable headers = null;
   public BinaryBuffer buffer = new BinaryBuffer();

   public SpdyFrame() {
   }

   public SpdyFrame(int type) {
      this.type = type;
   }

   public void addFlags(int flag) {
      // Flags are OR-ed in, so this never clears a bit.
      this.flags = flag | this.flags;
   }

   /**
    * headers must already hold entries added through putHeader; with headers null the first access
    * throws NullPointerException.
    */
   public synchronized BinaryBuffer serializeHeaders(StreamListener listener) throws SpdyException {
      BinaryBuffer block = new BinaryBuffer();
      try {
         Enumeration keys = this.headers.keys();
         Enumeration values = this.headers.elements();
         int count = this.headers.size();
         // The count is written as a short before the pairs, and every key is lowercased again on
         // output.
         block.writeShort(count, false);

         while(keys.hasMoreElements()) {
            String key = (String)keys.nextElement();
            String value = (String)values.nextElement();
            block.writeString(key.toLowerCase(), false);
            block.writeString(value, false);
         }

         // unless flag 8 is set, the block is passed through the listener
         if((this.flags & 8) != 8) {
            BinaryBuffer transformed = new BinaryBuffer();
            listener.onStreamEvent(block, transformed);
            return transformed;
         }

         return block;
      } catch (IOException e) {
         LOG.logFullException(e, "");
         throw new SpdyException(e);
      }
   }

   /**
    * Null or empty input leaves the header map untouched. Otherwise the count and pairs are read,
    * after the listener transform when flag 8 is clear.
    */
   public synchronized void readHeaders(ConnectionListener listener, BinaryBuffer input) throws SpdyException {
      try {
         if(input != null && input.length() > 0) {
            if((this.flags & 8) != 8) {
               BinaryBuffer transformed = new BinaryBuffer();
               listener.onConnectionEvent(input, transformed);
               input = transformed;
            }

            int count = input.readUnsignedShort(false);

            for(int i = 0; i < count; ++i) {
               this.putHeader(input.readString(false), input.readString(false));
            }
         }
      } catch (IOException e) {
         LOG.logFullException(e, "");
         throw new SpdyException(e);
      }
   }

   public void writeHeader(BinaryBuffer out, int length) {
      // 128 sets the control bit and is followed by version 2. The type takes two bytes, with the
      // high one always 0, then flags and the 24-bit length, for 8 bytes in all.
      out.writeByte(128);
      out.writeByte(2);
      out.writeByte(0);
      out.writeByte(this.type);
      out.writeByte(this.flags);
      out.writeMedium(length, false);
   }

   /**
    * Only subclasses decode bodies; the base class always throws.
    */
   public void parse(ConnectionListener listener) throws SpdyException {
      throw new SpdyException("parse must be called on inheritance class");
   }

   /**
    * Returns how many bytes of data were consumed, which can be fewer than count once the frame is
    * complete.
    */
   public int readFrom(byte[] data, int offset, int count) throws SpdyException {
      try {
         int read = 0;
         // the first 8 bytes hold the frame header
         if(this.length < 0) {
            // Takes only what the header still needs. For example, with 5 header bytes buffered
            // and count 10, it takes 3 and leaves 7 for the body.
            int headerBytes = Math.min(8 - this.buffer.length(), count);
            read = this.buffer.write(data, offset, headerBytes) + 0;
            offset += headerBytes;
            count -= headerBytes;
            if(this.buffer.length() >= 8) {
               int first = this.buffer.readUnsignedByte();
               // A top bit of 0 marks a data frame, whose 4 header bytes form the stream id. For
               // example, bytes 00 00 00 05 give stream id 5.
               if(first < 128) {
                  this.control = false;
                  this.streamId = first;

                  for(int i = 0; i < 3; ++i) {
                     this.streamId = this.buffer.readUnsignedByte() | this.streamId << 8;
                  }

                  this.type = 0;
               } else {
                  this.control = true;
                  // With the control bit removed, the rest of the first two bytes must form
                  // version 2.
                  first -= 128;
                  this.version = first << 8 | this.buffer.readUnsignedByte();
                  if(this.version != 2) {
                     throw new SpdyException("Wrong version ver=" + this.version + ", b0=" + first);
                  }

                  this.type = this.buffer.readUnsignedByte() << 8 | this.buffer.readUnsignedByte();
               }

               this.flags = this.buffer.readUnsignedByte();
               this.length = this.buffer.readUnsignedMedium(false);
            }
         }

         // Body bytes are capped at length + 8 minus what is buffered. For example, length 4 with
         // 8 bytes buffered takes at most 4. A zero-length frame is complete after its header.
         if(this.length > 0 && count > 0) {
            read += this.buffer.write(data, offset, Math.min(count, this.length + 8 - this.buffer.length()));
         }

         return read;
      } catch (IOException e) {
         // Only the message of the IOException is kept.
         throw new SpdyException(e.getMessage());
      }
   }

   public synchronized void putHeader(String key, String value) {
      // A pair with a null key or value is skipped. Keys are lowercased, so keys differing only in
      // case end up as one entry.
      if(key != null && value != null) {
         if(this.headers == null) {
            this.headers = new Hashtable();
         }

         this.headers.put(key.toLowerCase(), value);
      }

   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("[");
      int type = this.type;
      String[] names = typeNames;
      // A type beyond the name table prints as UNKNOWN but still shows its number.
      if(type < names.length) {
         builder.append(names[type]);
      } else {
         builder.append("UNKNOWN");
      }

      builder.append("(");
      builder.append(this.type);
      builder.append(")");
      builder.append(" streamId=");
      builder.append(this.streamId);
      builder.append(", flag=");
      builder.append(this.flags);
      builder.append(", ctl=");
      builder.append(this.control);
      builder.append(", len=");
      builder.append(this.length);
      builder.append("]");
      return builder.toString();
   }
}
