/*
 * SYN_REPLY control frame of type 2. parse reads the stream id, skips 2 bytes, and decodes the
 * rest as a header block through readHeaders before clearing the buffer.
 */
package d.a.a.b.a.d.spdy.frame;

import app.net.transport.events.ConnectionListener;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.network.spdy.SpdyException;

import java.io.IOException;

public class SynReplyFrame extends SpdyFrame {
   public SynReplyFrame() {
      super(2);
   }

   @Override
   public void parse(ConnectionListener listener) throws SpdyException {
      try {
         this.buffer.seek(8);
         this.streamId = this.buffer.readInt(false);
         // These 2 bytes sit between the stream id and the header block and are not kept.
         this.buffer.skip(2);
         this.readHeaders(listener, this.buffer);
         this.buffer.clear();
      } catch (IOException e) {
         LOG.logFullException(e, "");
         throw new SpdyException(e);
      }
   }
}
