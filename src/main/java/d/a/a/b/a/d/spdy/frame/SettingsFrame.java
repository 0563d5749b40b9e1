/*
 * SETTINGS control frame of type 4. parse reads an entry count, then that many 8-byte entries: a
 * 3-byte id, one ignored byte and a 4-byte value. Each entry goes into the settings map.
 */
package d.a.a.b.a.d.spdy.frame;

import app.net.transport.events.ConnectionListener;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.network.spdy.SpdyException;

import java.io.IOException;
import java.util.Hashtable;

public class SettingsFrame extends SpdyFrame {
   public Hashtable settings = new Hashtable();

   public SettingsFrame() {
      super(4);
   }

   @Override
   public void parse(ConnectionListener listener) throws SpdyException {
      try {
         this.buffer.seek(8);
         int count = this.buffer.readInt(false);
         // Each entry needs 8 bytes. For example, 16 bytes left allows at most 2 entries, so a
         // count of 3 is rejected before reading. Negative counts are rejected as well.
         if(count < 0 || count > (this.buffer.length() - this.buffer.position()) / 8) {
            throw new SpdyException("Invalid settings count=" + count);
         }

         for(int i = 0; i < count; ++i) {
            int id = this.buffer.readUnsignedMedium(true);
            this.buffer.readUnsignedByte();
            int value = this.buffer.readInt(false);
            // A repeated id overwrites the earlier value.
            this.settings.put(new Integer(id), new Integer(value));
         }

         this.buffer.clear();
      } catch (IOException e) {
         LOG.logFullException(e, "");
         throw new SpdyException(e);
      }
   }
}
