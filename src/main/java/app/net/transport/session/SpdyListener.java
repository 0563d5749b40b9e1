package app.net.transport.session;

import app.net.socket.SocketConnection;
import d.a.a.b.a.d.spdy.frame.SpdyFrame;

/**
 * SPDY 세션 이벤트 인터페이스
 * - 프레임 수신, 연결 이벤트, 로그 텍스트, 세션 재준비 시점을 전달받는다.
 */
public interface SpdyListener {

    public void onFrameRead(SpdySession session, SpdyFrame frame);

    public void onFrameWritten(SpdySession session, SocketConnection conn);

    public void onText(SpdySession session, String text);

    /**
     * Called from onReady, after unanswered requests have moved to the resend queue.
     */
    public void onClosed(SpdySession connection);
    
}
