/*
 * Client side of a SPDY session that matches requests to replies by stream id. submitRequest gives
 * each request a stream id, records it in pendingReplies and sends its packet. dispatchFrame,
 * called by the base class for each complete frame, builds the response from SYN_REPLY and DATA
 * frames and finishes the request on FIN. After a reconnect the base class moves unanswered
 * requests to queuedRequests, and sendRequest resends them before its own request.
 */
package app.net.transport.session;

import com.linecorp.linelite.app.main.operation.FetchOpsCanceledException;
import com.linecorp.linelite.app.module.base.log.LOG;

import app.chat.api.AppUtilKt;
import app.legy.http.HttpRequest;
import app.legy.http.HttpResponse;
import app.net.packet.Packet;
import app.net.socket.AsyncSocket;
import d.a.a.b.a.d.spdy.frame.DataFrame;
import d.a.a.b.a.d.spdy.frame.SpdyFrame;
import d.a.a.b.a.d.spdy.frame.SynReplyFrame;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public final class SpdyClientSession extends SpdySession {

    /** 요청이 전송 중이거나 응답을 기다리는 pending 요청 목록이다. */
    public Hashtable pendingReplies = new Hashtable();
    public ArrayList<HttpRequest> queuedRequests = new ArrayList<HttpRequest>();

    /**
     * 수신 프레임을 요청 객체에 연결한다.
     * - SYN_REPLY 프레임이면 상태코드/헤더로 HttpResponse 를 만든다.
     * - DATA 프레임이면 본문을 응답에 누적한다.
     * - FIN 플래그가 오면 요청을 완료 처리하고 pending 목록에서 제거한다.
     */
    @Override
    public final void dispatchFrame(SpdyFrame f) {

        HttpRequest req = null;
        boolean endStream = false;
        SynReplyFrame frame = null;
        int frameType = f.streamId;

        // A frame whose stream id has no pending request leaves req null, so it changes no
        // request.
        req = (HttpRequest) pendingReplies.get(new Integer(frameType));
        // Bit 1 of the flags is FIN, marking the last frame of the stream.
        endStream = (f.flags & 1) == 1;

        if (f instanceof SynReplyFrame) {
            frame = (SynReplyFrame) f;

            if (req != null) {
                HttpResponse resp = new HttpResponse(req);
                req.response = resp;

                Hashtable headers = null;
                synchronized (frame) {
                    headers = frame.headers;
                }
                for (Enumeration e = headers.keys(), v = headers
                        .elements(); e.hasMoreElements();) {
                    String header = (String) e.nextElement();
                    String value = (String) v.nextElement();

                    if (header.equals("status")) {
                        // The status value may carry a reason phrase, e.g. "200 OK" becomes "200";
                        // if parsing still fails the error is logged and statusCode is left as it
                        // was.
                        int idx = value.indexOf(' ');
                        if (idx > 0)
                            value = value.substring(0, idx);
                        try {
                            resp.statusCode = Integer.parseInt(value);
                        } catch (NumberFormatException nfe) {
                            LOG.logFullException(nfe, "");
                        }
                    } else if (header.equals("version")) {
                        // version 헤더는 무시한다
                    } else {
                        if (resp.headers == null) {
                            resp.headers = new Hashtable();
                        }
                        resp.headers.put(header, value);
                    }
                }

                resp.endTime = AppUtilKt.getClockSkew();
            }

        } else if (f instanceof DataFrame) {
            DataFrame dframe = (DataFrame) f;
            // Body data is kept only once a SYN_REPLY has created the response; chunks records
            // each non-empty payload's length in arrival order.
            if (req != null && req.response != null) {

                byte[] d = dframe.payload;

                synchronized (req.response) {
                    if (d != null && d.length > 0) {
                        req.response.body.write(d);
                        if (req.response.chunks == null)
                            req.response.chunks = new Vector();
                        req.response.chunks.addElement(d.length);
                    }
                }
            }

            dframe.buffer.clear();
        }

        // A request completes on whichever frame carries FIN, SYN_REPLY or DATA; its entry is then
        // removed so the stream id is no longer matched.
        if (req != null && endStream) {
            req.completed = true;
            req.complete();

            synchronized (this) {
                pendingReplies.remove(new Integer(frameType));
            }
        }
    }

    /**
     * 모든 pending 요청 취소
     * - 연결 중이 아니면 pending 요청을 모아 취소 예외로 완료시킨 뒤 연결을 닫는다.
     */
    public void cancelAllRequests(boolean fin) {

        boolean isAttaching;
        synchronized (this) {
            isAttaching = attaching;
        }
        // While a reconnect is attaching, pending requests are left in place; otherwise they are
        // copied out and cleared under the lock, then failed outside it.
        if (!isAttaching) {
            Vector pendingRequests = new Vector();
            synchronized (this) {
                for (Enumeration e = pendingReplies.elements(); e.hasMoreElements();) {
                    pendingRequests.addElement(e.nextElement());
                }
                pendingReplies.clear();
            }
            for (int i = 0; i < pendingRequests.size(); i++) {
                HttpRequest request = (HttpRequest) pendingRequests
                        .elementAt(i);
                request.lastError = new FetchOpsCanceledException(new IOException(
                        "cancelAllPendingRequest"));
                request.complete();
                request.wake();
            }
        }

        // The attaching flag is cleared and the socket closed in both cases, with fin passed
        // through to close.
        synchronized (this) {
            attaching = false;
        }
        ((AsyncSocket) connection).close(fin);
    }
    

    // ===========================================================
    // SPDY Layer
    // ===========================================================

    /**
     * 재연결 대기열에 쌓인 요청을 먼저 다시 보낸 뒤 새 요청을 전송한다.
     */
    public final void sendRequest(HttpRequest user) throws IOException {
        synchronized (queuedRequests) {
            // Queued requests are resent in list order, each with a new stream id, ahead of the
            // new request. One that already has an error is skipped, and one whose send fails is
            // completed with that error without stopping the rest.
            if (queuedRequests.size() > 0) {
                for (HttpRequest qr: queuedRequests) {
                    if (qr != null && qr.lastError == null) {
                        try {
                            submitRequest(qr);
                        } catch (IOException cause) {
                            LOG.logFullException(cause, "");
                            qr.lastError = cause;
                            qr.complete();
                            qr.wake();
                        }
                    }
                }
                queuedRequests.clear();
            }
        }
        // An IOException from the new request itself is not caught and reaches the caller.
        submitRequest(user);
    }

    /**
     * 스트림 ID 를 할당하고 요청을 pending 목록에 등록한 뒤 패킷을 전송한다.
     */
    public final void submitRequest(HttpRequest user) throws IOException {

        synchronized (this) {
            // The counter starts at -1, so after a reset ids run 1, 3, 5, keeping client streams
            // odd.
            streamIdCounter += 2;
            user.streamId = streamIdCounter;
        }
        synchronized (this) {
            // Registered before the packet goes out, so a reply arriving at once can find its
            // request.
            pendingReplies.put(new Integer(user.streamId), user);
        }
        Packet packet;
        synchronized (user) {
            packet = user.callback;
        }
        ((AsyncSocket) connection).send(packet, false);
    }
    
}
