/*
 * Packet with no request and a send() that does nothing, so only its body matters when a session
 * writes it.
 */
package app.net.packet;

import app.util.BinaryBuffer;

public class SimplePacket extends Packet {
    public SimplePacket() {
        super(null);
    }

    public SimplePacket(BinaryBuffer binaryBuffer) {
        super(null);
        this.body = binaryBuffer;
    }

    @Override
    public void send() {
    }
}
