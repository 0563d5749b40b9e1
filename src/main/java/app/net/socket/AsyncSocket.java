/*
 * Wraps one SocketSession at a time and runs a reader thread that passes each chunk read from its
 * input to the current SocketHandler. connect installs a session, resets the flags and starts the
 * reader when autoReceive is set. close shuts the streams and socket, can join the reader, and
 * reports onDisconnected. Read and send failures go through onError, which only sets needToClose,
 * so isConnected turns false and the reader stops while the session stays installed until close
 * runs. The flags are shared across threads; most writes happen under the instance lock, but
 * several reads do not.
 */
package app.net.socket;

import com.linecorp.linelite.app.module.base.log.LOG;

import d.a.a.b.a.d.connection.ConnectData;
import app.net.packet.Packet;
import app.text.StringBuilders;
import app.util.CommonUtils;
import app.util.ExceptionSafeThread;

import java.io.IOException;

public class AsyncSocket implements SocketConnection {
    public boolean closeRequested = false;
    public SocketSession session = null;
    public ConnectData connType = ConnectData.NONE;
    public boolean closed = false;
    public boolean needToClose = false;
    public ReceiveThread receiver = null;
    public boolean autoReceive = true;
    /**
     * Starts with a handler whose callbacks do nothing, so events raised before setHandler are
     * dropped instead of failing on null.
     */
    public SocketHandler handler = new NullSocketHandler();

    public class NullSocketHandler implements SocketHandler {
        @Override
        public void onConnected() {
        }

        @Override
        public void onData(byte[] data, int length) {
        }

        @Override
        public void onDisconnected() {
        }

        @Override
        public void onLog(String message) {
        }

        @Override
        public void onReady() {
        }
    }

    public class ReceiveThread extends ExceptionSafeThread {
        public Object lock = new Object();
        public boolean closeRequested;

        public ReceiveThread(int connectionId) {
            super(StringBuilders.concat("AsyncRecv-", connectionId));
            this.closeRequested = false;
            setPriority(Thread.MAX_PRIORITY);
        }

        @Override
        public void execute() {
            byte[] buffer = new byte[1024];
            while (true) {
                // Checked on each pass, so a close or error flag set by another thread ends the
                // loop before the next blocking read.
                if (AsyncSocket.this.closed || this.closeRequested || AsyncSocket.this.needToClose || AsyncSocket.this.session == null) {
                    break;
                }
                SocketSession socketSession;
                synchronized (AsyncSocket.this) {
                    socketSession = AsyncSocket.this.session;
                }
                if (socketSession == null) {
                    break;
                }
                try {
                    // Blocks until data arrives; a result of -1 (end of stream) or 0 is turned
                    // into an IOException so it follows the same error path.
                    int read = socketSession.input.read(buffer, 0, 1024);
                    if (read > 0) {
                        // The same 1024-byte buffer is reused on every pass, so the handler must
                        // use the first read bytes before returning.
                        AsyncSocket.this.handler.onData(buffer, read);
                    } else if (read <= 0) {
                        throw new IOException("failed to read. this socket may be closed. read=" + read);
                    }
                } catch (Exception e) {
                    LOG.infoFormat("AsyncSocket", "read error. e=" + e + ", closed=" + AsyncSocket.this.closed + ", closeRequested=" + this.closeRequested);
                    // A failure caused by our own close, which unblocks the read by closing the
                    // streams, is not reported as an error.
                    if (!AsyncSocket.this.closed && !this.closeRequested) {
                        AsyncSocket.this.onError(e);
                    }
                    break;
                }
            }
            LOG.infoFormat("AsyncSocket", StringBuilders.newBuilder("RecvThread execute END : closed=").append(AsyncSocket.this.closed).append(", needToCloseFlag=").append(AsyncSocket.this.needToClose).append(", sock=").append(AsyncSocket.this.session).toString());
        }
    }

    public AsyncSocket() {
        this.autoReceive = true;
    }

    /**
     * fast=true skips joining the reader thread. Calling close(false) from the reader thread itself
     * would join that thread and never return.
     */
    public void close(boolean fast) {
        ReceiveThread receiveThread;
        synchronized (this) {
            // Set even when the socket is already closed or has no session, so
            // SocketClient.connect can tell that a close arrived while it was blocked creating a
            // socket.
            this.closeRequested = true;
            if (this.closed || this.session == null) {
                return;
            }
            this.closed = true;
        }
        SocketSession socketSession;
        synchronized (this) {
            socketSession = this.session;
        }
        if (socketSession != null) {
            // Closing the streams and the socket makes a blocked read in the reader thread fail,
            // which is what lets the join below finish.
            CommonUtils.closeQuietly(socketSession.input);
            CommonUtils.closeQuietly(socketSession.output);
            if (socketSession.socket != null) {
                try {
                    socketSession.socket.close();
                } catch (IOException e) {
                    LOG.logFullException(e, "");
                }
            }
            synchronized (this) {
                this.session = null;
            }
        }
        if (!fast) {
            receiveThread = this.receiver;
            if (receiveThread != null) {
                synchronized (receiveThread) {
                    try {
                        this.receiver.closeRequested = true;
                        this.receiver.join();
                    } catch (InterruptedException e2) {
                        LOG.logFullException(e2, "");
                    }
                }
            }
        }
        synchronized (this) {
            // Cleared in fast mode too, so a reader that is still finishing is no longer
            // referenced and the next connect starts a fresh one.
            this.receiver = null;
            this.needToClose = false;
        }
        LOG.infoFormat("AsyncSocket", "close called : fast=" + fast + ", " + this);
        // Runs on every close that gets past the early return, including the close(true) that
        // connect issues before it replaces a session.
        this.handler.onDisconnected();
    }

    public void onError(Throwable th) {
        LOG.logFullException(th, "");
        // Only flags the socket. The reader sees needToClose and stops, but the streams stay open
        // until some later close call.
        if (!this.closed) {
            this.handler.onLog(th.toString());
            synchronized (this) {
                if (this.session != null) {
                    this.needToClose = true;
                }
            }
        }
    }

    public synchronized boolean isConnected() {
        return (this.session == null || this.closed || this.needToClose) ? false : true;
    }

    /**
     * Lets the packet prepare itself, writes its body through the current session and returns the
     * packet id. An IOException is reported and rethrown; other exceptions are reported and give
     * -1. Each path calls notifyWaiters so that threads blocked on the packet wake up.
     */
    public int send(Packet packet, boolean z) throws IOException {
        try {
            packet.send();
            SocketSession socketSession;
            synchronized (this) {
                socketSession = this.session;
            }
            // With no session the write is skipped and the id is still returned as if the packet
            // were sent.
            if (socketSession != null) {
                socketSession.sendPacket(packet);
            }
            int i = packet.packetId;
            packet.notifyWaiters();
            return i;
        } catch (IOException e) {
            if (!this.closed) {
                LOG.infoFormat("AsyncSocket", "send error : packet=" + packet + ", error=" + e);
                onError(e);
            }
            if (packet != null) {
                packet.notifyWaiters();
            }
            throw e;
        } catch (Exception e2) {
            if (!this.closed) {
                LOG.infoFormat("AsyncSocket", "send error : packet=" + packet + ", error=" + e2);
                onError(e2);
            }
            if (packet == null) {
                return -1;
            }
            packet.notifyWaiters();
            return -1;
        } catch (Throwable th) {
            if (packet != null) {
                packet.notifyWaiters();
            }
            throw th;
        }
    }

    public void setHandler(SocketHandler socketHandler) {
        this.handler = socketHandler;
    }

    public final void connect(SocketSession socketSession) {
        // Passing the session that is already installed does nothing. A different session first
        // gets the current one closed, without joining its reader.
        if (this.session == null || this.session == socketSession) {
            SocketSession socketSession2 = this.session;
            if (socketSession2 == socketSession) {
                return;
            }
        } else {
            // Mark the old reader first, so its read failure is not reported against the new
            // session.
            ReceiveThread oldReceiver = this.receiver;
            if (oldReceiver != null) {
                oldReceiver.closeRequested = true;
            }
            close(true);
        }
        // The flags are reset under the lock, so isConnected reports true only once the new
        // session and the cleared flags are all in place.
        synchronized (this) {
            this.session = socketSession;
            int connectionId = this.session.connectionId;
            this.connType = socketSession.connInfo;
            this.needToClose = false;
            this.closed = false;
            // onReady runs while this lock is held and before the new reader starts.
            this.handler.onReady();
            if (this.autoReceive) {
                // Each connect starts a new reader named from the session's connection id, for
                // example AsyncRecv-3 for id 3.
                this.receiver = new ReceiveThread(connectionId);
                this.receiver.start();
            }
            if (this.receiver != null) {
                synchronized (this.receiver.lock) {
                    this.receiver.lock.notifyAll();
                }
            }
            LOG.infoFormat("AsyncSocket", "connect ok : " + this.session);
        }
    }

    @Override
    public String toString() {
        StringBuilder k = StringBuilders.startBuilder("[SocketConnection : ");
        k.append(StringBuilders.newBuilder(", connected=").append(isConnected()).toString());
        k.append(", socket=" + this.session);
        k.append("]");
        return k.toString();
    }
}
