/*
 * RST_STREAM control frame of type 3. parse reads the stream id from the first body word, reads
 * one more word, and clears the buffer.
 */
package d.a.a.b.a.d.spdy.frame;

import app.net.transport.events.ConnectionListener;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.network.spdy.SpdyException;

import java.io.IOException;

public class RstStreamFrame extends SpdyFrame {
   public RstStreamFrame() {
      super(3);
   }

   @Override
   public void parse(ConnectionListener listener) throws SpdyException {
      try {
         this.buffer.seek(8);
         this.streamId = this.buffer.readInt(false);
         // The second word is consumed but not kept.
         this.buffer.readInt(false);
         this.buffer.clear();
      } catch (IOException e) {
         LOG.logFullException(e, "");
         throw new SpdyException(e);
      }
   }
}
