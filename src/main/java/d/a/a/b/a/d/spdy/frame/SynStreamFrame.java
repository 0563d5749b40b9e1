/*
 * SYN_STREAM control frame of type 1. parse reads the stream id, skips 6 bytes and decodes the
 * header block. write serializes the headers and emits a control header, the fixed fields and the
 * block.
 */
package d.a.a.b.a.d.spdy.frame;

import app.util.BinaryBuffer;
import app.net.transport.events.ConnectionListener;
import app.net.transport.events.StreamListener;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.network.spdy.SpdyException;

import java.io.IOException;

public class SynStreamFrame extends SpdyFrame {
   public int priority = 0;

   public SynStreamFrame() {
      super(1);
   }

   @Override
   public void parse(ConnectionListener listener) throws SpdyException {
      try {
         this.buffer.seek(8);
         this.streamId = this.buffer.readInt(false);
         this.buffer.skip(4);
         this.buffer.skip(2);
         this.readHeaders(listener, this.buffer);
         this.buffer.clear();
      } catch (IOException e) {
         LOG.logFullException(e, "");
         throw new SpdyException(e);
      }
   }

   public void write(StreamListener listener, BinaryBuffer out) throws SpdyException {
      try {
         // No listener is passed; serializeHeaders calls the listener only when flag 8 is clear.
         BinaryBuffer headerBlock = this.serializeHeaders(null);
         // The extra 10 bytes are the stream id (4), a zero word (4), the priority byte and a zero
         // byte, which matches the 4 + 2 bytes parse skips after the id. For example, a 30-byte
         // block gives length 40 and a 48-byte frame.
         this.writeHeader(out, headerBlock.length() + 10);
         out.writeInt(this.streamId, false);
         out.writeInt(0, false);
         // Shifting by 6 puts priorities 0 to 3 into the two high bits of the byte.
         out.writeByte(this.priority << 6);
         out.writeByte(0);
         byte[] bytes = headerBlock.toByteArray();
         out.write(bytes, 0, bytes.length);
      } catch (IOException e) {
         LOG.logFullException(e, "");
         throw new SpdyException(e);
      }
   }
}
