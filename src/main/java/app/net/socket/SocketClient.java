/*
 * Abstract handler that owns the current connection and can swap in another. attach closes the
 * current AsyncSocket without joining its reader, installs the new one and points its callbacks
 * here. connect closes the current session and opens a fresh socket on the same AsyncSocket.
 * oldConnection holds a connection that is closed on the next replaceOldConnection or connect
 * call, and lastAttachTime feeds the reconnect check.
 */
package app.net.socket;

import com.linecorp.linelite.app.module.base.log.LOG;

import app.chat.api.AppUtilKt;
import d.a.a.b.a.d.connection.ConnectData;
import app.text.StringBuilders;

import java.io.IOException;

public abstract class SocketClient implements SocketHandler {
    public SocketConnection connection = new AsyncSocket();
    public SocketConnection oldConnection = null;
    public long lastAttachTime = -1;
    public boolean attaching = false;

    public void attach(SocketConnection con) {
        try {
            boolean wasConnected;
            SocketConnection connection;
            synchronized (this) {
                this.attaching = true;
                connection = this.connection;
                // Attaching the current connection again returns early, but the finally block
                // still clears attaching and oldConnection and updates lastAttachTime.
                if (con == connection) {
                    LOG.infoFormat("SocketClient", "attach called : SAME : " + con);
                    return;
                }
            }
            if (connection != null && con != connection) {
                // Read before closing, because close makes isConnected false. It only chooses
                // which log line is written.
                wasConnected = ((AsyncSocket) connection).isConnected();
                ((AsyncSocket) this.connection).close(true);
            } else {
                wasConnected = false;
            }
            this.connection = con;
            ((AsyncSocket) con).handler = this;
            onReady();
            if (wasConnected) {
                LOG.infoFormat("SocketClient", "attach called : REPLACE : CURR=" + con + ", PREV=" + connection);
            } else {
                LOG.infoFormat("SocketClient", "attach called : NEW : " + con);
            }
        } finally {
            synchronized (this) {
                this.oldConnection = null;
                this.attaching = false;
            }
            // needsReconnect measures the time since the last attach against this stored value.
            this.lastAttachTime = AppUtilKt.getClockSkew();
        }
    }

    @Override
    public abstract void onReady();

    @Override
    public void onConnected() {
    }

    @Override
    public void onDisconnected() {
    }

    public void connect(ConnectData connection, long timeoutMs) throws IOException {
        replaceOldConnection(null);
        AsyncSocket asyncSocket = (AsyncSocket) this.connection;
        // A fast close never joins the reader, so this call cannot block waiting on the reader
        // thread.
        asyncSocket.close(true);
        try {
            // Cleared here and checked again after the blocking createSocket. A close during that
            // window leaves the new session uninstalled.
            asyncSocket.closeRequested = false;
            SocketSession socketSession = SocketConnector.createSocket(connection);
            boolean isClosing;
            synchronized (asyncSocket) {
                isClosing = asyncSocket.closeRequested;
            }
            if (!isClosing) {
                asyncSocket.connect(socketSession);
            }
        } catch (IOException e) {
            LOG.infoFormat("AsyncSocket", "connect failed : connReq=" + connection + ", e=[" + e + "]");
            // The handler hears about the failure as a disconnect before the exception is
            // rethrown.
            asyncSocket.handler.onDisconnected();
            throw e;
        }
    }

    public synchronized SocketConnection getOldConnection() {
        return this.oldConnection;
    }

    public SocketSession getConnection() {
        return ((AsyncSocket) this.connection).session;
    }

    public boolean isConnected() {
        return ((AsyncSocket) this.connection).isConnected();
    }

    public synchronized boolean needsReconnect(long reconnectDelay, ConnectData data) {
        // Reconnect when not connected, when the requested connection type differs from the
        // current one, or when more than 5000 has passed since the last attach. For example,
        // lastAttachTime 1000 and an argument of 7000 give 6000, so the result is true.
        return !isConnected() ? true : data.connType != ((AsyncSocket) this.connection).connType.connType ? true : reconnectDelay - this.lastAttachTime > 5000;
    }

    public final void replaceOldConnection(SocketConnection connection) {
        SocketConnection socket;
        synchronized (this) {
            socket = this.oldConnection;
            this.oldConnection = connection;
        }
        // The previous connection is closed outside the lock, so its close and onDisconnected run
        // without holding this client.
        if (socket != null) {
            ((AsyncSocket) socket).close(true);
        }
    }

    @Override
    public String toString() {
        return StringBuilders.newBuilder("[SocketClient : ").append(StringBuilders.newBuilder("connection=").append(this.connection).toString()).append("]").toString();
    }
}
