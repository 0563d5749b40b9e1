/*
 * Callback that receives a connection event as two binary buffers.
 */
package app.net.transport.events;

import app.util.BinaryBuffer;

public interface ConnectionListener {
    
    public void onConnectionEvent(BinaryBuffer first, BinaryBuffer second);
    
}
