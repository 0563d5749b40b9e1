/*
 * Callback that receives a stream event as an input and an output buffer.
 */
package app.net.transport.events;

import app.util.BinaryBuffer;

public interface StreamListener {
    
    public void onStreamEvent(BinaryBuffer input, BinaryBuffer output);
    
}
