/*
 * GOAWAY control frame of type 7. parse reads the first body word after the 8-byte header into
 * lastGoodStreamId, then clears the buffer.
 */
package d.a.a.b.a.d.spdy.frame;

import app.net.transport.events.ConnectionListener;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.network.spdy.SpdyException;

import java.io.IOException;

public class GoAwayFrame extends SpdyFrame {
   public int lastGoodStreamId = 0;

   public GoAwayFrame() {
      super(7);
   }

   @Override
   public void parse(ConnectionListener listener) throws SpdyException {
      try {
         this.buffer.seek(8);
         this.lastGoodStreamId = this.buffer.readInt(false);
         // Clearing drops the raw bytes once the field has been read.
         this.buffer.clear();
      } catch (IOException e) {
         LOG.logFullException(e, "");
         throw new SpdyException(e);
      }
   }
}
