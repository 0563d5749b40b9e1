/*
 * Base for outgoing packets: each instance takes the next value of a process-wide counter as its
 * id, carries a byte body and an optional HTTP request, and records whether it was sent.
 * Subclasses supply send(), and notifyWaiters wakes any threads waiting on the packet's own
 * monitor.
 */
package app.net.packet;

import app.legy.http.HttpRequest;
import app.text.StringBuilders;
import app.util.BinaryBuffer;

import java.io.IOException;
import java.io.OutputStream;

public abstract class Packet {
    public static int packetCount = 0;
    public BinaryBuffer body = new BinaryBuffer();
    public OutputStream output;
    public int packetId = -1;
    public boolean sent = false;
    public HttpRequest request = null;

    public Packet(HttpRequest httpRequest) {
        // Locking on the class makes the read and increment one step, so packets built on
        // different threads get distinct ids, starting at 0.
        synchronized (Packet.class) {
            int i = packetCount;
            packetCount = i + 1;
            this.packetId = i;
        }
        this.request = httpRequest;
    }

    public abstract void send() throws IOException;

    public synchronized void setSent(boolean sent) {
        this.sent = sent;
    }

    public synchronized void notifyWaiters() {
        notifyAll();
    }

    @Override
    public String toString() {
        return StringBuilders.appendAndBuild(StringBuilders.newBuilder("[packetId=").append(this.packetId).append(", len=").append(this.body.length()).append(", sent="), this.sent, "]");
    }
}
