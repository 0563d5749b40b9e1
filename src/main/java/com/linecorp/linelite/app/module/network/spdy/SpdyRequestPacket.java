/*
 * Serializes one HttpRequest into this packet's buffer when the session writes it. process() first
 * snapshots the connection data, then, under the SpdyConnection monitor, restores the headers and
 * body saved at enqueue time. It fills headers from either the captured x-ls set or the current
 * socket, encrypts the request when the connection is marked encrypted, and adds auth and host
 * headers. Finally it writes the request with SpdySession.writeRequest and logs the target.
 * Because each send starts from the saved copies, a request requeued by SpdyWorker is rebuilt from
 * the same starting state.
 */
package com.linecorp.linelite.app.module.network.spdy;

import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.network.legy.LegyCodec;
import d.a.a.b.a.d.connection.ConnectData;
import com.linecorp.linelite.app.module.network.connection.ServerConnection;
import app.net.packet.Packet;
import com.linecorp.linelite.app.module.network.NetworkType;
import com.linecorp.linelite.app.module.network.socket.SocketWrapper;
import app.legy.http.HttpRequest;
import app.net.transport.session.SpdySession;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

final class SpdyRequestPacket extends Packet {
    private SpdyConnection manager;

    public SpdyRequestPacket(SpdyConnection m, HttpRequest req) {
        super(req);
        this.manager = m;
    }

    @Override
    public final void process() throws IOException {
        // Read under the manager monitor because closeClient() and onSessionStart() replace
        // connReq from the worker thread.
        ConnectData connReq;
        synchronized (manager) {
            connReq = manager.connReq;
        }
        // No session has set connection data yet, or it was reset by closeClient(), so there is no
        // host to address.
        if (connReq.isUnspecified()) {
            throw new IOException("invalid connReq : " + connReq);
        }

        HttpRequest req = connection;
        boolean isEncryptedPath = LegyCodec.isEncryptedPath(req);

        // The whole header and body preparation runs under the manager monitor, so sharedKey is
        // created once and xlsHeaders cannot change midway through captureXls() or reset().
        synchronized (manager) {
            // 첫 요청에서 파생된 응답으로 저장되어 있었는가?
            if (isEncryptedPath && manager.xlsHeaders != null) {
                req.setHeaders(manager.xlsHeaders);
            } else {
                req.restoreHeaders();

                // 현재 SPDY socket 헤더에서 같은 헤더가 없으면 더하기
                Hashtable header = manager.getCurrentSocket().getHeaders();
                // The keys and values are walked in step over the same Hashtable; Hashtable's
                // keys() and elements() visit entries in the same order while the table is
                // unchanged.
                Enumeration keys = header.keys();
                Enumeration values = header.elements();
                while (keys.hasMoreElements()) {
                    String key = (String) keys.nextElement();
                    Object value = values.nextElement();
                    // Headers already on the request win over socket headers. The one exclusion
                    // keeps the socket's X-Line-Access header off TalkService v4 calls.
                    if (!req.hasHeader(key)) {
                        // 일단 골라내기
                        if ("/api/v4/TalkService.do".equals(req.getUrl()) && "X-Line-Access"
                                .equalsIgnoreCase(key)) {
                            continue;
                        }
                        req.setHeader(key, (String) value);
                    }
                }
            }

            req.restoreBody();
            // The stream-id-1 test is passed as a flag to encryptRequest, so only the first stream
            // of a connection gets that flag.
            if (manager.encryptedPath) {
                if (manager.sharedKey == null) {
                    manager.sharedKey = LegyCodec.generateAesKey();
                }
                LegyCodec.encryptRequest(req, manager.sharedKey, (req.getStreamId() == 1), true);
            }
            LegyCodec.addAuthHeaders(req);
            // The host header is always overwritten with the token of the connection data captured
            // above.
            req.setHeader("host", connReq.getConnInfo().getToken());
        }

        // Cleared so that a retried packet does not carry bytes from an earlier attempt.
        buffer.clear();

        SpdySession.writeRequest(req, buffer);

        String connectedHost = null;
        SocketWrapper socket = manager.session.getSocket();
        // Read from the session's current socket for logging only; the log line is the connection
        // path followed by the request URL.
        ServerConnection conn = socket.getConnectData().getConnInfo();
        NetworkType type = socket.getConnectData().getConnType();
        connectedHost = conn.getPath();

        String url = req.getUrl();
        String idString = String.format("[streamId=%s packetId=%s %s]", req.getStreamId(), getPacketId(), type);
        connectedHost += url;

        LOG.debug("SPDY", String.format("==> %s %s", connectedHost, req.toLogString(idString)));
    }

    @Override
    public final synchronized void setSent(boolean value) {
        super.setSent(value);
    }
}
