/*
 * Reassembles SPDY frames from socket data and reacts to session-level frames. onData accumulates
 * bytes in pendingFrame until a whole frame is buffered, echoes server PINGs and keeps the latest
 * SETTINGS. It then hands the frame to the listener and to dispatchFrame. onReady resets the
 * stream and ping counters and moves unanswered requests to the client session's retry queue,
 * while sendPing sends client PINGs with odd ids.
 */
package app.net.transport.session;

import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.network.spdy.SpdyException;

import app.chat.api.AppUtilKt;
import app.chat.tabs.DevSettings;
import app.legy.http.HttpRequest;
import app.net.packet.Packet;
import app.net.packet.SimplePacket;
import app.net.socket.AsyncSocket;
import app.net.socket.SocketConnection;
import app.net.socket.SocketClient;
import d.a.a.b.a.d.spdy.frame.PingFrame;
import d.a.a.b.a.d.spdy.frame.SettingsFrame;
import d.a.a.b.a.d.spdy.frame.SpdyFrame;

import java.io.IOException;
import java.util.Enumeration;

public class SpdySession extends SocketClient {
    
    /**
     * Starts as a listener that ignores every event, so callbacks need no null check before
     * setListener is called.
     */
    public SpdyListener listener = new NoOpListener();
    /**
     * Both counters start at -1 and grow by 2, so the first id used is 1.
     */
    public int streamIdCounter = -1;
    public int pingIdCounter = -1;
    public SpdyFrame pendingFrame = null;
    public SettingsFrame settingsFrame = null;

    public class NoOpListener implements SpdyListener {

        @Override
        public void onFrameRead(SpdySession session, SpdyFrame frame) {
        }

        @Override
        public void onFrameWritten(SpdySession session, SocketConnection conn) {
        }

        @Override
        public void onText(SpdySession session, String text) {
        }

        @Override
        public void onClosed(SpdySession connection) {
        }
    }

    public SpdySession() {
        super();
        ((AsyncSocket) connection).handler = this;
    }

    @Override
    public final void onLog(String log) {
        listener.onText(this, log);
    }
    
    /**
     * SPDY 프레임 조립 및 디스패치
     * - pendingFrame 에 부분 프레임을 누적하고, 모든 바이트가 채워지면 프레임을 복사해 type 별로 처리한다.
     */
    @Override
    public final void onData(byte[] packet, int length) throws IOException {

        try {
            int pos = 0;
            while (pos < length) {
                SpdyFrame frame = null;

                if (pendingFrame == null) {
                    frame = pendingFrame = new SpdyFrame();
                } else {
                    frame = pendingFrame;
                }

                // readFrom returns how many bytes it consumed, so one packet can finish several
                // frames or leave a partial one for the next call.
                pos += pendingFrame.readFrom(packet, pos, length - pos);

                // 8바이트 헤더와 페이로드 길이만큼 모두 받았는지 확인한다.
                int expectedSize = frame.length;
                // A frame is whole when its buffer holds the 8-byte header plus length payload
                // bytes, e.g. length 12 needs 20 bytes; a negative length stays negative and never
                // matches.
                if (expectedSize >= 0) {
                    expectedSize += 8;
                }
                boolean completed = frame.buffer.length() > 0 && frame.buffer.length() == expectedSize;

                if (completed) {
                    // The completed frame is copied before dispatch and pendingFrame is cleared
                    // afterwards, so the next bytes start a new frame.
                    frame = AppUtilKt.copyFrame(null, pendingFrame);
                    if (DevSettings.enableLogSpdyFrame.get()) {
                        LOG.infoFormat("SPDY",
                            "<-- " + frame);
                    }
                    
                    switch (frame.type) {
                    case 6:
                        PingFrame ping = (PingFrame) frame;
                        // 서버가 보낸(짝수 ID) PING 은 그대로 돌려보낸다
                        if (ping.pingId % 2 == 0) {
                            try {
                                // Rewinding lets the received frame's own bytes be sent back
                                // unchanged.
                                ping.buffer.seek(0);
                                ((AsyncSocket) connection).send(new SimplePacket(ping.buffer), true);
                            } catch ( SpdyException cause ) {
                                LOG.logFullException(cause, "");
                            } catch ( IOException cause2 ) {
                                LOG.logFullException(cause2, "");
                            }
                        }
                        break;
                    case 4:
                        settingsFrame = (SettingsFrame) frame;
                        break;
                    }
                    
                    listener.onFrameRead(this, frame);
                    dispatchFrame(frame);

                    pendingFrame = null;
                } else {
                    // An incomplete frame stays in pendingFrame, and its remaining bytes arrive
                    // with a later onData call.
                    break;
                }
            }
        } catch (SpdyException cause) {
            LOG.logFullException(cause, "");
            // A malformed frame is dropped so the next data starts fresh, and the error reaches
            // the socket layer as an IOException.
            pendingFrame = null;
            throw new IOException(cause.getMessage());
        }
    }

    public void dispatchFrame(SpdyFrame f) {
        throw null;
    }

    @Override
    public final void onReady() {
        synchronized (this) {
            streamIdCounter = -1;
            pingIdCounter = -1;

            // 응답을 받지 못한 요청은 재전송 대기열로 옮긴다.
            SpdyClientSession session = (SpdyClientSession) this;
            synchronized (session.queuedRequests) {
                Enumeration e = session.pendingReplies.elements();
                while (e.hasMoreElements()) {
                    session.queuedRequests.add((HttpRequest) e.nextElement());
                }
                session.pendingReplies.clear();
            }
        }

        // The listener is told after the queue is rebuilt, outside the lock.
        listener.onClosed(SpdySession.this);
    }

    // ===========================================================
    // PING Layer
    // ===========================================================

    /**
     * PING 프레임 전송
     * - pingIdCounter 를 2씩 증가시킨 ID 로 PING 프레임을 만들어 즉시 전송한다.
     */
    public void sendPing() throws IOException {

        int id = -1;
        synchronized (this) {
            // Client ping ids are odd (1, 3, 5), so when the server echoes one, onData does not
            // echo it again.
            id = pingIdCounter += 2;
        }
        
        PingFrame frame = (PingFrame) AppUtilKt.createFrameByType(6);
        frame.pingId = id;

        Packet pd = new SimplePacket();
        frame.write(null, pd.body);
        
        if (DevSettings.enableLogSpdyFrame.get()) {
            LOG.infoFormat(
                "SPDY", "--> " + frame);
        }
        
        ((AsyncSocket) connection).send(pd,  true);
    }
    
    public synchronized void setListener(SpdyListener listener) {
        this.listener = listener;
    }
    
}
