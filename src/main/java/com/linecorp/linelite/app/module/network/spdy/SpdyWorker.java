/*
 * Runs the single background thread that drives the SPDY session. It connects on demand, moves
 * requests from SpdyConnection.queue into inFlight, hands them to the session, expires timed-out
 * requests and keeps the link alive with pings. Other threads call enqueue(), which saves request
 * state, restores the attempt budget and wakes the loop. The session calls back into
 * onSessionStart, onFrame, onSessionError and onSessionClosed, and each request reports its
 * outcome through onRequestChanged. Responses with status 401, 403 or 500, or that fail decoding,
 * close the session and put the request back at the head of the queue. App lifecycle events change
 * the ping interval and enqueue a POST /B state request.
 */
package com.linecorp.linelite.app.module.network.spdy;

import com.linecorp.linelite.app.main.AppComponents;
import com.linecorp.linelite.app.main.account.AuthTokenProvider;
import com.linecorp.linelite.app.main.chathistory.MemoryCache;
import com.linecorp.linelite.app.module.base.ServerTime;
import com.linecorp.linelite.app.module.base.eventhub.EventHub;
import com.linecorp.linelite.app.module.base.eventhub.EventListener2;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.util.ConnectionFailException;
import com.linecorp.linelite.app.module.base.util.SafeThread;
import com.linecorp.linelite.app.module.base.util.StringUtils;
import com.linecorp.linelite.app.module.network.NetworkType;
import com.linecorp.linelite.app.module.network.legy.LegyCodec;
import com.linecorp.linelite.app.module.network.connect.ConnInfoScanner;
import d.a.a.b.a.d.connection.ConnectData;
import com.linecorp.linelite.app.module.network.connect.ConnectManager;
import com.linecorp.linelite.app.module.network.connection.ConnectionInfoProvider;
import com.linecorp.linelite.app.module.network.connection.ServerConnection;
import com.linecorp.linelite.app.module.network.socket.SocketConnection;
import com.linecorp.linelite.app.module.network.socket.SocketWrapper;
import app.legy.http.HttpRequest;
import com.linecorp.linelite.app.module.network.http.HttpRequestListener;
import app.legy.http.HttpResponse;
import com.linecorp.linelite.app.module.network.spdy.session.SpdyChannel;
import com.linecorp.linelite.app.module.network.spdy.session.SpdyListener;
import com.linecorp.linelite.app.module.network.spdy.frame.PingFrame;
import d.a.a.b.a.d.spdy.frame.SpdyFrame;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

final class SpdyWorker extends SafeThread implements EventListener2, HttpRequestListener, SpdyListener {
    private SpdyConnection manager;

    /**
     * -1 means no ping is outstanding and the next loop pass should ping at once; otherwise it is
     * the server-gap clock value of the last ping or session start.
     */
    private long lastPingTime = -1;
    /**
     * -1 until first computed; it is in milliseconds, the same unit as lastPingTime.
     */
    private long pingInterval = -1;

    /**
     * Cleared when a ping is sent and set by a PING reply or a new session; while false, no
     * further ping is sent.
     */
    private boolean pongReceived = false;

    // remaining connection attempts
    private int connectTries = SpdyConnection.version;

    SpdyWorker(SpdyConnection m) {
        super("SpdyRequest");
        this.manager = m;
    }

    /**
     * Without a token, requests on an encrypted path are failed right away instead of being
     * queued.
     */
    public final void enqueue(HttpRequest req) {
        AppComponents aComp = AppComponents.getInstance();
        if (!AuthTokenProvider.hasToken() && LegyCodec.isEncryptedPath(req)) {
            req.setLastError(new IOException("No auth data"));
            req.wakeUp();
            return;
        }

        // Saving headers and body here lets SpdyRequestPacket restore them on every retry, and
        // markResponseTime() starts the clock that checkTimeouts() measures against.
        req.setSecure(false);
        req.markResponseTime();
        req.saveBody();
        req.saveHeaders();

        // A new request restores the attempt budget, which also ends a "connect failed" wait in
        // the loop.
        connectTries = SpdyConnection.version;

        synchronized (manager.queue) {
            manager.queue.add(req);
        }
        manager.wakeWorker();
    }

    @Override
    public final void runTask() {
        // The loop runs forever. Each pass may sleep, closes the session if asked, makes sure a
        // connection exists, dispatches at most one request, and then checks timeouts and pings.
        this.manager.session.setListener(this);

        while (true) {
            // With SPDY disabled, the connection is closed and the thread sleeps until some
            // wakeWorker() call.
            if (!SpdyConnection.isAvailable()) {
                closeClient();
                this.manager.waitWorker("isSpdyEnabled=false", 0, true);
            }

            long timeout = 0;
            boolean doLog = true;
            String waitReason = "";

            // Picks why to sleep. When the queue is empty but the session is connected or requests
            // are in flight, the sleep is a silent 1000 ms with the default idleWait; when nothing
            // is connected or in flight, the wait has no timeout.
            if (!manager.activated) {
                waitReason = "inactivated";
            } else if (connectTries <= 0) {
                waitReason = "connect failed";
            } else if (manager.queue.isEmpty()) {
                waitReason = "empty queue";

                boolean connected = (manager.worker != null) && (manager.session != null)
                        && manager.session.isConnected();
                if (connected || !manager.inFlight.isEmpty()) {
                    doLog = false;
                    timeout = manager.idleWait;
                }
            }

            if (waitReason.length() > 0) {
                manager.waitWorker(waitReason, timeout, doLog);
            }

            if (manager.session.isCloseRequested() == true) {
                LOG.debug("SPDY", "needToClose true, close connection : activated=" + manager.activated);
                closeClient();
            }

            // Closing has already happened above; an inactive worker goes straight back to
            // waiting.
            if (!manager.activated) {
                continue;
            }

            // Once the attempt budget hits zero, every queued and in-flight request fails; the
            // next pass then waits on "connect failed" until enqueue() restores the budget.
            if (!ensureConnection()) {
                if (connectTries <= 0) {
                    failAll(new ConnectionFailException());
                }
                continue;
            }

            HttpRequest req = null;
            synchronized (manager.queue) {
                if (manager.queue.size() > 0) {
                    req = manager.queue.remove(0);
                }
            }

            dispatch(req);

            if (manager.session.isConnected() == false) {
                continue;
            }

            checkTimeouts();

            ServerTime serverTime = ServerTime.INSTANCE;
            // getServerGap() serves as the millisecond clock for both ping and timeout checks.
            long now = serverTime.getServerGap();

            // A ping has gone unanswered. After 60000 ms the session is closed; until then no new
            // ping is sent.
            if ((lastPingTime > 0) && !pongReceived) {
                if ((now - lastPingTime) >= 60000L) {
                    LOG.debug("SPDY", "PING FAILED : time=" + (now - lastPingTime));
                    manager.requestClose();
                }

                continue;
            }

            if (manager.autoPing && manager.pingEnabled) {
                if (pingInterval < 0) {
                    updatePingInterval(true);
                }
                // Pings when none has been sent since the last reset, or when the interval has
                // passed. For example, with the fallback interval of 60000 and a last ping at
                // 100000, the next one goes at 160000.
                if ((lastPingTime < 0) || ((now - lastPingTime) >= pingInterval)) {
                    try {
                        this.manager.session.sendPing();

                        pongReceived = false;
                        lastPingTime = now;
                    } catch (SpdyException e) {
                        LOG.exception(e);
                    } catch (IOException e) {
                        LOG.exception(e);
                    }
                }
            }
        }
    }

    /**
     * 준비 상태 체크
     */
    private boolean ensureConnection() {
        // Holds the ConnectManager lock for this session, so connection setup does not race with
        // other users of the same session.
        synchronized (ConnectManager.getInstance().getLock(manager.session)) {
            // A connection already prepared for this session is attached and used without spending
            // an attempt.
            SocketConnection sc = manager.session.takeConnection();
            if (sc != null) {
                manager.session.attach(sc);
                return true;
            }
            if (connectTries <= 0) {
                LOG.info("SPDY", "No more connection try count");
                return false;
            }

            if (!manager.session.isConnected()) {
                try {
                    // Counted before trying, so thrown failures also use up the budget; with
                    // version 2, two failed tries leave connectTries at 0.
                    connectTries--;

                    ConnectData connReq = new ConnectData(manager.session,
                            ConnInfoScanner.getInstance().getConnInfo(true));

                    ConnectManager.getInstance().connect(connReq);
                } catch (IOException e) {
                    LOG.exception(e);
                    return false;
                }
            }

            // connect() may return without an exception yet leave the session unconnected, so the
            // state is checked again.
            if (manager.session.isConnected() == false) {
                return false;
            }

            return true;

        }
    }

    /**
     * SPDY Connection을 강제로 끊는다.
     */
    private void closeClient() {
        // Requests are failed only when reconnecting is not possible; otherwise they stay queued
        // for the next connection.
        if (!manager.canReconnect()) {
            failAll(new IOException("close self"));
        }

        manager.session.close(true);

        synchronized (manager) {
            // Reset so that any packet still to be processed refuses to write against a closed
            // connection.
            manager.connReq = ConnectData.DEFAULT;
        }

        LOG.debug("SPDY", "closeClient called");
    }

    /**
     * Shares the worker's monitor with onSessionStart(), so a session change cannot interleave
     * with handing a request to the session.
     */
    private synchronized void dispatch(HttpRequest req) {
        if (req == null) {
            return;
        }

        try {
            // With no retries left, the request is woken with whatever lastError it already
            // carries.
            if (!req.hasRetriesLeft()) {
                // 해당하는 요청을 wake up하여 에러를 반환한다.
                req.wakeUp();
                return;
            }

            // Clears the previous error and uses up one retry before sending, so the 401/403/500
            // requeue path cannot loop forever.
            req.markNotReusable();
            req.setLastError((Throwable) null);

            req.decrementRetries();
            req.setListener(this);

            // Added to inFlight before send(), so a response arriving on another thread finds it
            // there.
            synchronized (manager.inFlight) {
                manager.inFlight.add(req);
            }

            try {
                req.setHandler(new SpdyRequestPacket(manager, req));
                manager.session.send(req);

                req.setSecure(true);
            } catch (IOException e) {
                LOG.exception(e);
                req.setLastError(e);
                synchronized (manager.inFlight) {
                    manager.inFlight.remove(req);
                }
                requeueFirst(req);
            }
        } catch (OutOfMemoryError e) {
            LOG.exception(e);
            MemoryCache.getInstance().trimIfFull();
            System.gc();

            req.wakeUp();
        }
    }

    private void requeueFirst(HttpRequest req) {
        synchronized (manager.queue) {
            // Restarts the timeout clock for the retried request, and inserts it at index 0 so it
            // goes out before newer requests.
            req.markResponseTime();
            manager.queue.add(0, req);
        }
        manager.wakeWorker();
    }

    @Override
    public final void onRequestChanged(HttpRequest req) {
        // Removed first, so neither checkTimeouts() nor failInFlight() touches a request that has
        // already reported back.
        synchronized (manager.inFlight) {
            manager.inFlight.remove(req);
        }

        HttpResponse res = req.getResponse();

        boolean doWakeUp = true;

        if ((res != null) && (req.getLastError() == null)) {
            SocketWrapper socket = this.manager.session.getSocket();
            ServerConnection conn = socket.getConnectData().getConnInfo();
            NetworkType type = socket.getConnectData().getConnType();
            LOG.debug("SPDY", String
                    .format(
                            "<== %s %s [streamId=%s %s]",
                            conn.getPath()
                                    + res.getRequest().getUrl(),
                            res.toLogString(),
                            res.getRequest().getStreamId(),
                            type
                    )
            );
        } else {
            LOG.debug("SPDY", "<== " + this.manager.session.getSocket() + ", lastError=" + req.getLastError() + ", res=" + res);
        }

        // Only a completed request with a response and no error is decoded; any other case just
        // wakes the caller.
        if (req.isCompleted() && (res != null) && (req.getLastError() == null)) {
            boolean success = true;
            try {
                LegyCodec.decryptResponse(this.manager.sharedKey, res);

                // Header names are looked up in lower case. For example, a 200 response carrying
                // X-LC "403" becomes 403 and is then handled like a real 403.
                String lc = res.getHeader("X-LC".toLowerCase(Locale.ENGLISH));
                if (200 == res.getStatusCode()) {
                    if (!StringUtils.isEmpty(lc)) {
                        res.setStatusCode(Integer.valueOf(lc));
                    }
                }

                this.manager.captureXls(res.getHeaders());
                LegyCodec.applyLcrHeader(res.getHeaders());
                LegyCodec.applyLorHeader(res.getHeaders());
            } catch (IOException e) {
                LOG.exception(e);
                req.setLastError(e);
                success = false;
            }

            if (success) {
                int code = res.getStatusCode();
                // These codes close the session and retry the request at the head of the queue;
                // dispatch() limits how often that can repeat through the request's retry count.
                boolean needToChangeServer = (code == 403) ||  //
                        (code == 401) || (code == 500);

                if (needToChangeServer) {
                    this.manager.session.requestClose();

                    requeueFirst(req);
                    doWakeUp = false;
                }
            } else {
                this.manager.session.requestClose();

                requeueFirst(req);
                doWakeUp = false;
            }
        }

        // A requeued request is not woken, so its caller keeps waiting for the retry.
        if (doWakeUp) {
            req.wakeUp();
        }
    }

    @Override
    public final void onSessionClosed() {
        this.manager.wakeWorker();
    }

    @Override
    public final synchronized void onSessionStart(SpdyChannel sc) {
        // reset() clears the captured x-ls headers and app info, because they belong to the
        // previous connection.
        this.manager.reset();

        ServerTime serverTime = ServerTime.INSTANCE;
        long now = serverTime.getServerGap();

        // The session start counts as a fresh pong, so the ping timeout is measured from now.
        pongReceived = true;
        lastPingTime = now;

        SocketWrapper socket = sc.getSocket();
        if (socket == null) {
            return;
        }

        synchronized (manager) {
            manager.connReq = socket.getConnectData();
        }
        // Decides whether SpdyRequestPacket encrypts requests for this connection.
        manager.encryptedPath = LegyCodec.isEncryptedConnection(manager.connReq);

        // 기 진행중 통신이 있다 해도 접속이 변경되었으므로 일관성 유지 위해 에러처리
        failInFlight(new IOException("onConnectionChanged"));

        // A successful connection restores the full attempt budget for later reconnects.
        connectTries = SpdyConnection.version;

        ConnInfoScanner.getInstance().notifyConnected(manager.connReq);
        LOG.debug("SPDY", "onConnected called : " + manager.connReq + ", pingInterval=" + pingInterval);
    }

    @Override
    public final void onFrame(SpdyChannel sc, SpdyFrame frame) {
        // Frames of type 6 are cast to PingFrame; only a reply clears the outstanding ping.
        if ((frame != null) && (frame.getType() == 6)) {
            PingFrame pingFrame = (PingFrame) frame;
            if (pingFrame.isReply()) {
                pongReceived = true;
            }
        }
    }

    @Override
    public final void onSessionError(SpdyChannel sc, String message) {
        LOG.error("SPDY", "onErrorOccurred called : " + message);
        manager.requestClose();
    }

    /**
     * Collects expired requests from both lists under their own locks, then removes and fails them
     * outside those locks. For example, a request marked at 10000 with a 30000 total timeout
     * expires once now reaches 40000.
     */
    private void checkTimeouts() {
        ArrayList<HttpRequest> items = null;
        ServerTime serverTime = ServerTime.INSTANCE;
        long now = serverTime.getServerGap();

        synchronized (manager.inFlight) {
            for (HttpRequest req : manager.inFlight) {
                if (req.isCompleted()) {
                    continue;
                }

                if ((now - req.getResponseTime()) >= req.getTotalTimeout()) {
                    if (items == null) {
                        items = new ArrayList<HttpRequest>();
                    }
                    items.add(req);
                }
            }
        }

        synchronized (manager.queue) {
            for (HttpRequest req : manager.queue) {
                if (req.isCompleted()) {
                    continue;
                }

                if ((now - req.getResponseTime()) >= req.getTotalTimeout()) {
                    if (items == null) {
                        items = new ArrayList<HttpRequest>();
                    }
                    items.add(req);
                }
            }
        }

        if (items == null) {
            return;
        }

        for (HttpRequest req : items) {
            synchronized (manager.queue) {
                manager.queue.remove(req);
            }

            synchronized (manager.inFlight) {
                manager.inFlight.remove(req);
            }

            req.setLastError(new IOException("Request timeout : " + (now - req.getResponseTime()) + " elapsed"));
            req.wakeUp();
        }

        // Any timeout also closes the session, and the next pass reconnects.
        manager.requestClose();
    }


    /**
     * Copies and clears both lists under their locks, and wakes the callers only after the locks
     * are released.
     */
    private void failAll(Throwable e) {
        ArrayList<HttpRequest> items = new ArrayList<HttpRequest>();

        synchronized (manager.queue) {
            items.addAll(manager.queue);
            manager.queue.clear();
        }

        synchronized (manager.inFlight) {
            items.addAll(manager.inFlight);
            manager.inFlight.clear();
        }

        for (HttpRequest req : items) {
            req.setLastError(e);
            req.wakeUp();
        }
    }

    /**
     * Fails only requests already sent; queued requests stay and go out on the new connection.
     */
    private void failInFlight(Throwable e) {
        synchronized (manager.inFlight) {
            for (HttpRequest req : manager.inFlight) {
                req.setLastError(e);
                req.wakeUp();
            }
            manager.inFlight.clear();
        }
    }

    private void sendApplicationState(boolean isBg) {
        // 인터벌 변경
        updatePingInterval(isBg);

        // 즉시 ping 보내도록
        lastPingTime = -1;

        AppComponents aComp = AppComponents.getInstance();
        if (!AuthTokenProvider.hasToken()) {
            return;
        }
        // State update sent as POST /B with an empty body and platform headers; enqueue() also
        // restores the connection attempt budget.
        HttpRequest req = new HttpRequest("POST", "/B");
        LegyCodec.addPlatformHeaders(req, isBg);
        req.setBody("".getBytes());

        enqueue(req);

        LOG.debug("SPDY", "sendApplicationState called : fg=" + isBg + ", pingInterval=" + pingInterval);
    }

    private void updatePingInterval(boolean isFg) {
        // 인터벌 변경
        long newInterval;
        // A true argument reads setting 10001 as seconds times 1000, with 60000 ms when the
        // setting is missing. A false argument takes the configured interval for the current
        // connection type.
        if (isFg) {
            newInterval = manager.getSettingValue(10001) * 1000;
            if (newInterval < 0) {
                newInterval = 60000L;
            }
        } else {
            newInterval =
                    ConnectionInfoProvider.getInstance().getSettings().getPingInterval(manager.connReq.getConnType());
        }

        if (pingInterval != newInterval) {
            LOG.message("[SPDY] changePingInterval " + pingInterval + "\u2192" + newInterval + ", fg=" + isFg);
        }

        pingInterval = newInterval;
    }

    @Override
    public final void onEvent2(EventHub.Category cat, EventHub.Type type, Object data) {
        // App_foreground also reactivates the worker before sending its state; unlisted event
        // types are ignored.
        switch (type) {
            case App_wakeup:
                sendApplicationState(true);
                break;
            case App_sleep:
                sendApplicationState(false);
                break;
            case App_foreground:
                manager.activated = true;
                manager.wakeWorker();

                sendApplicationState(true);
                break;
            case App_background:
                sendApplicationState(false);
                break;
            default:
                break;
        }
    }
}
