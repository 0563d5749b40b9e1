/*
 * PING control frame of type 6. parse reads the id from the first body word. write emits a control
 * header followed by that id.
 */
package d.a.a.b.a.d.spdy.frame;

import app.util.BinaryBuffer;
import app.net.transport.events.ConnectionListener;
import app.net.transport.events.StreamListener;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.network.spdy.SpdyException;

import java.io.IOException;

public class PingFrame extends SpdyFrame {
   public int pingId = 0;

   public PingFrame() {
      super(6);
   }

   @Override
   public void parse(ConnectionListener listener) throws SpdyException {
      try {
         this.buffer.seek(8);
         this.pingId = this.buffer.readInt(false);
         this.buffer.clear();
      } catch (IOException e) {
         LOG.logFullException(e, "");
         throw new SpdyException(e);
      }
   }

   public void write(StreamListener listener, BinaryBuffer out) throws SpdyException {
      // Length 4 covers only the id word, so each written ping is 8 + 4 = 12 bytes.
      this.writeHeader(out, 4);
      out.writeInt(this.pingId, false);
   }
}
