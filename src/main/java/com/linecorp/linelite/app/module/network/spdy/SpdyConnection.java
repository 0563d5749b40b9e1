/*
 * Holds the shared state of one SPDY session: the queue of pending requests, the list of requests
 * in flight, the current connection data, the encryption key, the captured x-ls header, and the
 * lock the worker thread sleeps on. Callers reach it through getInstance() and must call start()
 * once, which creates the SpdyWorker, before sendRequest() can enqueue anything. The worker then
 * moves requests from queue into inFlight. Other threads wake the worker with wakeWorker() or
 * requestClose(), while waitWorker() is called from the worker loop. Fields are package-visible so
 * SpdyWorker and SpdyRequestPacket read and write them directly; connReq, sharedKey and xlsHeaders
 * are mostly touched under this object's monitor, and each list is locked on itself.
 */
package com.linecorp.linelite.app.module.network.spdy;

import app.core.AppRuntime;
import com.linecorp.linelite.app.main.AppComponents;
import com.linecorp.linelite.app.main.account.AuthTokenProvider;
import com.linecorp.linelite.app.module.base.eventhub.EventHub;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.util.StringUtils;
import com.linecorp.linelite.app.module.network.legy.ClientHeaders;
import d.a.a.b.a.d.connection.ConnectData;
import app.net.socket.SocketClient;
import com.linecorp.linelite.app.module.network.socket.SocketWrapper;
import app.legy.http.HttpRequest;
import app.net.transport.session.SpdySession;
import d.a.a.b.a.d.spdy.frame.SettingsFrame;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;

/**
 * SPDY 전반 관리
 */
public final class SpdyConnection {
    /**
     * SpdyWorker uses this as its budget of connection attempts; the worker's initial value, every
     * enqueue() and every new session reset the counter to it.
     */
    static int version = 2;

    private static SpdyConnection instance = new SpdyConnection();

    /**
     * Connection data of the live session; closeClient() puts it back to DEFAULT and
     * onSessionStart() sets it from the new socket, and SpdyRequestPacket refuses to write while
     * it is unspecified.
     */
    ConnectData connReq = ConnectData.DEFAULT;
    /**
     * AES key created on the first request sent over an encrypted connection, then reused for
     * later requests and for decrypting responses.
     */
    byte[] sharedKey = null;
    /**
     * Filled once by captureXls() from a response and cleared by reset(); while it is set,
     * requests on an encrypted path take these headers instead of the socket headers.
     */
    Hashtable xlsHeaders = null;

    /**
     * Monitor used only for the worker's sleep and wake-up, separate from this object's own
     * monitor so waiting never blocks header or key updates.
     */
    private Object lock = new Object();

    /**
     * Requests waiting to be sent, oldest first; retried requests are put back at index 0.
     */
    ArrayList<HttpRequest> queue = new ArrayList<HttpRequest>();
    /**
     * Requests handed to the session and still awaiting onRequestChanged(), a timeout or a failure
     * sweep.
     */
    ArrayList<HttpRequest> inFlight = new ArrayList<HttpRequest>();

    SpdySession session = new SpdySession();

    /**
     * While false the worker loop waits and neither connects nor sends; App_foreground sets it
     * back to true.
     */
    boolean activated = true;
    boolean pingEnabled = true;
    /**
     * Both autoPing and pingEnabled must be true for the worker to send keep-alive pings.
     */
    boolean autoPing = true;
    /**
     * Recomputed on each new session from the connection data; when true, every outgoing request
     * is encrypted with sharedKey.
     */
    boolean encryptedPath = false;

    SpdyWorker worker = null;

    /**
     * Milliseconds the worker sleeps when the queue is empty but a connection is open or requests
     * are in flight, so it keeps checking timeouts and pings.
     */
    long idleWait = 1000;
    private boolean closed = false;

    private SpdyConnection() {
    }

    public static SpdyConnection getInstance() {
        return instance;
    }

    public final SocketClient getSession() {
        return this.session;
    }

    /**
     * Fails with IOException until start() has created the worker.
     */
    public final void sendRequest(HttpRequest req) throws IOException {
        if (worker == null) {
            throw new IOException("queue has been not started");
        }

        worker.enqueue(req);
    }

    /**
     * 큐를 생성하고 구동한다.
     */
    public final void start() {
        // Synchronized so that concurrent start() calls create and start only one worker. The
        // listener is registered after the block, and an early return skips it, so it is added
        // only once.
        synchronized (this) {
            if (worker != null) {
                return;
            }
            worker = new SpdyWorker(this);
            worker.start();
        }
        AppRuntime.getEventHub().addListener(EventHub.Category.App, worker);
    }

    final void wakeWorker() {
        synchronized (lock) {
            lock.notify();
        }
    }

    /**
     * A sleepTime of zero or less waits until wakeWorker() calls notify(). An interrupt is logged
     * and swallowed so the worker loop simply carries on.
     */
    final void waitWorker(String reason, long sleepTime, boolean doLog) {
        synchronized (lock) {
            try {
                if (doLog) {
                    LOG.debug("SPDY", "Thread sleep : [" + reason + "], sleepTime=" + sleepTime);
                }

                if (sleepTime > 0) {
                    lock.wait(sleepTime);
                } else {
                    lock.wait();
                }

                if (doLog) {
                    LOG.debug("SPDY", "Thread wakeup : [" + reason + "]");
                }
            } catch (InterruptedException e) {
                LOG.exception(e);
            }
        }
    }

    /**
     * Only marks the session; the worker thread performs the actual close on its next pass when it
     * sees isCloseRequested().
     */
    public final void requestClose() {
        LOG.debug("SPDY", "requestClose called");

        session.requestClose();
        wakeWorker();
    }

    /**
     * Returns -1 when no SETTINGS frame has arrived, the setting is absent, or reading it fails.
     * Callers treat a negative value as missing: updatePingInterval turns -1 into -1000 ms and
     * falls back to 60000.
     */
    public final int getSettingValue(int setting) {
        SettingsFrame frame = session.getSettings();
        if (frame == null) {
            return -1;
        }

        if (frame.hasSetting(setting)) {
            try {
                int value = frame.getSetting(setting);
                return value;
            } catch (SpdyException e) {
                LOG.exception(e);
                return -1;
            }
        }
        return -1;
    }

    /**
     * Keeps only the first x-ls value seen after a reset(), and only while an auth token exists; a
     * missing or empty header leaves xlsHeaders null so a later response can still supply it.
     */
    final synchronized void captureXls(Hashtable header) {
        if ((xlsHeaders != null) || (header == null)) {
            return;
        }

        AppComponents aComp = AppComponents.getInstance();
        if (!AuthTokenProvider.hasToken()) {
            return;
        }

        String xls = (String) header.get("x-ls");
        if (!StringUtils.isEmpty(xls)) {
            xlsHeaders = new Hashtable();
            xlsHeaders.put("x-ls", xls);
        }
    }

    public final synchronized void reset() {
        ClientHeaders.getInstance().resetAppInfo();

        if (session != null) {
            SocketWrapper socket = session.getSocket();
            if (socket != null) {
                socket.clear();
            }
        }

        xlsHeaders = null;
    }

    public final synchronized SocketWrapper getCurrentSocket() {
        if (session != null) {
            return session.getSocket();
        }
        return null;
    }

    static boolean isAvailable() {
        return AppComponents.getInstance().getNetworkClient().isSpdyEnabled();
    }

    final boolean canReconnect() {
        if (session.isConnected()) {
            return false;
        }

        return AppComponents.getInstance().getNetworkClient().isReconnectAllowed();
    }

    /**
     * Locks queue before inFlight; any code that needs both lists must take them in this order to
     * avoid deadlock.
     */
    public final boolean hasPendingRequests() {
        synchronized (queue) {
            synchronized (inFlight) {
                if (!queue.isEmpty()) {
                    return true;
                }

                // a single in-flight "/P5" request does not count as pending
                if (inFlight.size() == 1) {
                    String headUrl = inFlight.get(0).getUrl();
                    if ("/P5".equals(headUrl)) {
                        return false;
                    }
                }

                return !inFlight.isEmpty();
            }
        }
    }
}
