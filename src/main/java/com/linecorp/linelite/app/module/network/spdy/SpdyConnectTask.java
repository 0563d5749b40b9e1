/*
 * Prepares and writes one HTTP request as a SPDY stream on the shared SpdyManager connection.
 * flushPacket first reads the manager's connection state. It then fills in headers, either from
 * the stored ls headers (for encryptable requests once those are known) or from the current
 * connection's headers, and restores the body. It encrypts the request when the manager requires
 * auth, adds tracking and host headers, writes a SYN_STREAM with the body through the manager's
 * connector, and logs the outgoing request. Manager fields are read under the manager's monitor,
 * so they stay consistent with SpdyRequestWorker, which sets them.
 */
package com.linecorp.linelite.app.module.network.spdy;

import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.network.NetworkType;
import com.linecorp.linelite.app.module.network.ThriftClientFactory;
import com.linecorp.linelite.app.module.network.connection.ConnectionInfo;
import com.linecorp.linelite.app.module.network.crypto.LegyCodec;
import app.net.packet.Packet;
import app.legy.http.HttpRequest;
import com.linecorp.linelite.app.module.network.socket.SocketHandle;
import d.a.a.b.a.d.connection.ConnectData;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

final class SpdyConnectTask extends Packet {
    private SpdyManager manager;

    public SpdyConnectTask(SpdyManager spdyManager, HttpRequest httpRequest) {
        super(httpRequest);
        this.manager = spdyManager;
    }

    @Override
    public final void flushPacket() throws IOException {
        ConnectData connectData;
        ConnectData connectData2 = this.manager.connectionState;
        synchronized (this.manager) {
            connectData = this.manager.connectionState;
        }
        // A ConnectData whose isDefaultType is true, as after closeClient stores EMPTY, means
        // there is no usable connection, so the write is refused with an IOException.
        if (connectData.isDefaultType()) {
            throw new IOException("invalid connReq : " + connectData);
        }
        boolean isEncryptable = LegyCodec.isEncryptable(this.request);
        synchronized (this.manager) {
            if (!isEncryptable || this.manager.lsHeaders == null) {
                // Restores the header backup taken in submitRequest, so a retried request starts
                // from its own header set before connection headers are merged in.
                this.request.restoreResponseHeaders();
                Hashtable headers = this.manager.getCurrentConnection().getHeaders();
                Enumeration keys = headers.keys();
                Enumeration elements = headers.elements();
                while (keys.hasMoreElements()) {
                    String str = (String) keys.nextElement();
                    Object value = elements.nextElement();
                    // Connection headers only fill gaps: a header the request already has is kept,
                    // and X-Line-Access is not copied onto requests to the talk service path.
                    if (!this.request.hasHeader(str) && (!ThriftClientFactory.talkServicePath.equals(this.request.getOriginalUri()) || !"X-Line-Access".equalsIgnoreCase(str))) {
                        this.request.setHeader(str, (String) value);
                    }
                }
            } else {
                this.request.setHeaders(this.manager.lsHeaders);
            }
            // Restores the body chunks saved in submitRequest, so each retry sends the full body.
            this.request.restoreBodyChunks();
            if (this.manager.authRequired) {
                // The random key is generated once and kept in the manager, so later requests and
                // decryptResponse in onRequestReady reuse the same key.
                if (this.manager.authData == null) {
                    this.manager.authData = LegyCodec.generateRandomKey();
                }
                // The third argument is true only for the request on stream id 1.
                LegyCodec.encryptRequest(this.request, this.manager.authData, this.request.getStreamId() == 1, true);
            }
            LegyCodec.applyTrackingHeaders(this.request);
            this.request.setHeader("host", connectData.getConnectionInfo().getSessionId());
        }
        // Rewinds the body buffer so the write starts at its first byte, even if the buffer was
        // read on an earlier attempt.
        this.body.rewind();
        this.manager.connector.writeSynStream(this.request, this.body);
        SocketHandle currentConnection = this.manager.connector.getSocketHandle();
        ConnectionInfo connectionInfo = currentConnection.getRequest().getConnectionInfo();
        NetworkType connectionType = currentConnection.getRequest().getConnectionType();
        LOG.debug("SPDY", String.format("==> %s %s", new Object[]{connectionInfo.getToken() + this.request.getOriginalUri(), this.request.toDebugString(String.format("[streamId=%s packetId=%s %s]", new Object[]{Integer.valueOf(this.request.getStreamId()), Integer.valueOf(getPacketId()), connectionType}))}));
    }

    @Override
    public final synchronized void setSent(boolean z) {
        super.setSent(z);
    }
}
