/*
 * NOOP control frame of type 5, with no body to parse.
 */
package d.a.a.b.a.d.spdy.frame;

import app.net.transport.events.ConnectionListener;

public class NoopFrame extends SpdyFrame {
   public NoopFrame() {
      super(5);
   }

   @Override
   public void parse(ConnectionListener listener) {
   }
}
