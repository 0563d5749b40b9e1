/*
 * Holds one open socket, its streams and the ConnectData it was opened for, and writes packet
 * bodies to the output stream. sendPacket writes everything left in the packet's buffer: small
 * bodies in a single write, larger ones in chunks of a developer-set size, checking for
 * cancellation and reporting progress through the packet's HTTP request. getHeaders builds the
 * request headers on first use and rebuilds them when the cached set lacks an access token that is
 * now available.
 */
package app.net.socket;

import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.util.CanceledException;

import d.a.a.b.a.d.connection.ConnectData;
import app.chat.tabs.DevSettings;
import app.core.AppRuntime;
import app.legy.LegyHeaders;
import app.legy.http.HttpRequest;
import app.net.packet.Packet;
import app.text.StringBuilders;
import app.util.BinaryBuffer;
import app.util.DownloadListener;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Hashtable;

public class SocketSession {
    public ConnectData connInfo;
    public int connectionId = 0;
    public InputStream input;
    public Hashtable headers;
    public OutputStream output;
    public Socket socket;

    public SocketSession(ConnectData connection, Socket socket, int connectionId) throws IOException {
        this.connInfo = connection;
        this.socket = socket;
        this.connectionId = connectionId;
        this.input = socket.getInputStream();
        this.output = socket.getOutputStream();
    }

    public synchronized Hashtable getHeaders() {
        if (this.headers == null) {
            this.headers = LegyHeaders.getInstance().buildHeaders();
        } else if (!this.headers.containsKey("X-Line-Access") && AppRuntime.getLineAccountInfo().getAccessToken() != null) {
            LOG.log(LOG.LEVEL.INFO, "SocketController. recreated LineHeader. add auth token");
            this.headers = LegyHeaders.getInstance().buildHeaders();
        }
        return this.headers;
    }

    public void sendPacket(Packet packet) throws IOException {
        // The packet keeps this stream, so its output field points at the session it was last sent
        // on.
        packet.output = this.output;
        int bufferSize = DevSettings.longSocketSendBufferSize.getInt();
        long sendSleep = DevSettings.longSocketSendSleep.getLong();
        while (true) {
            BinaryBuffer body = packet.body;
            // Loops until the buffer has no unread bytes. Each pass copies out everything that
            // remains, so one pass normally suffices.
            if (body.length() - body.position() <= 0) {
                break;
            }
            int size = body.length() - body.position();
            byte[] bytes = new byte[size];
            body.read(bytes, 0, size);
            if (size > bufferSize) {
                // Payloads larger than the buffer size are written in chunks, reporting progress after each one
                int chunkCount = (size / bufferSize) + 1;
                long sent = 0;
                for (int chunk = 0; chunk < chunkCount; chunk++) {
                    HttpRequest request = packet.request;
                    if (request != null) {
                        DownloadListener downloadListener = request.canceler;
                        if (downloadListener != null && downloadListener.isCanceled()) {
                            // Checked before every chunk, so a canceled upload stops between
                            // writes.
                            throw new CanceledException();
                        }
                    }
                    // With size 2500 and bufferSize 1000, chunkCount is 3 and the writes are 1000,
                    // 1000 and 500. With size 2000, chunkCount is still 3 and the last write has
                    // length 0.
                    int writeLen = chunk == chunkCount + -1 ? size % bufferSize : bufferSize;
                    if (DevSettings.developerDebug.isEnabled()) {
                        LOG.log(LOG.LEVEL.INFO, StringBuilders.builderWith("sendPacket() writeLen=", writeLen, ", ").append(chunk + 1).append("/").append(chunkCount).toString());
                    }
                    packet.output.write(bytes, chunk * bufferSize, writeLen);
                    packet.output.flush();
                    if (sendSleep > 0) {
                        try {
                            Thread.sleep(sendSleep);
                        } catch (InterruptedException e) {
                        }
                    }
                    sent += (long) writeLen;
                    HttpRequest request2 = packet.request;
                    if (request2 != null) {
                        request2.markSent();
                        HttpRequest request3 = packet.request;
                        long total = size;
                        DownloadListener downloadListener2 = request3.canceler;
                        if (downloadListener2 != null) {
                            long receivedCount = request3.receivedCount;
                            // Progress adds the request's receivedCount to both counts. For
                            // example, 1000 of 2500 sent with receivedCount 200 reports 1200 of
                            // 2700.
                            downloadListener2.onStart(sent + receivedCount, total + receivedCount);
                        }
                    }
                }
                continue;
            }
            if (packet.output == null) {
                throw new IOException("output is null");
            }
            packet.output.write(bytes);
            packet.output.flush();
            if (packet.request != null) {
                packet.request.markSent();
            }
        }
        // Marked sent only after the whole buffer has been written; any exception leaves sent
        // false.
        packet.setSent(true);
    }

    @Override
    public String toString() {
        return this.connInfo + ", connId=" + this.connectionId;
    }
}
