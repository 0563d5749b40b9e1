/*
 * Data frame of type 0 carrying raw bytes. parse copies everything after the 8-byte header into
 * payload and clears the buffer. write emits the stream-id word, a flags byte, a 24-bit length and
 * the payload.
 */
package d.a.a.b.a.d.spdy.frame;

import app.util.BinaryBuffer;
import app.net.transport.events.ConnectionListener;
import app.net.transport.events.StreamListener;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.network.spdy.SpdyException;

import java.io.IOException;

public class DataFrame extends SpdyFrame {
   public byte[] payload = null;

   public DataFrame() {
      super(0);
   }

   @Override
   public void parse(ConnectionListener listener) throws SpdyException {
      try {
         // Position 8 skips the frame header that readFrom decoded.
         this.buffer.seek(8);
         int size = this.buffer.length() - this.buffer.position();
         byte[] data = new byte[size];
         this.buffer.read(data, 0, size);
         this.payload = data;
         this.buffer.clear();
      } catch (IOException e) {
         LOG.logFullException(e, "");
         throw new SpdyException(e);
      }
   }

   public void write(StreamListener listener, BinaryBuffer out) {
      // Masking off the top bit keeps it clear, because readFrom treats a set top bit as the mark
      // of a control frame.
      out.writeInt(this.streamId & 0x7fffffff, false);
      out.writeByte(this.flags);
      // The length field is 3 bytes wide, so it can express at most 16,777,215 payload bytes.
      out.writeMedium(this.payload.length, false);
      out.write(this.payload, 0, this.payload.length);
   }
}
