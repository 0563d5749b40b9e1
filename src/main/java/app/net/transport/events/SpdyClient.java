/*
 * Sends HTTP requests over a SPDY session through one background worker thread, the RequestQueue.
 * Callers add requests to queuedRequests, and the worker takes them one at a time. While a request
 * is in flight it sits in activeRequests, and its waiter is woken with lastError set on failure,
 * timeout or a connection change. RequestWriter turns each request into a SYN_STREAM frame
 * followed by data frames, merging stored, per-request and session headers and encrypting when the
 * connection asks for it. Both request lists, connInfo under the client monitor, and waitLock for
 * wait/notify are shared between callers, session callbacks and the worker. startQueue must run
 * before sendAppState.
 */
package app.net.transport.events;

import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.util.ConnectionFailException;
import com.linecorp.linelite.app.module.network.TimeoutException;
import com.linecorp.linelite.app.module.network.conninfo.ConnInfoSecure;
import com.linecorp.linelite.app.module.network.spdy.SpdyException;

import app.crypto.CryptoEngine;
import app.net.transport.ConnectionType;
import d.a.a.b.a.d.connection.ConnectData;
import d.a.a.b.a.d.connection.ConnectionManager;
import app.conninfo.ConnInfoSettings;
import app.legy.http.HttpRequest;
import app.legy.LegyHeaders;
import app.legy.LegyUtil;
import app.net.packet.Packet;
import app.net.socket.AsyncSocket;
import app.net.socket.SocketConnection;
import app.net.socket.SocketSession;
import d.a.a.b.a.d.spdy.frame.DataFrame;
import d.a.a.b.a.d.spdy.frame.PingFrame;
import d.a.a.b.a.d.spdy.frame.SettingsFrame;
import d.a.a.b.a.d.spdy.frame.SpdyFrame;
import d.a.a.b.a.d.spdy.frame.SynStreamFrame;
import app.net.transport.session.SpdyClientSession;
import app.net.transport.session.SpdyListener;
import app.net.transport.session.SpdySession;
import app.util.BinaryBuffer;
import app.util.ExceptionSafeThread;
import app.net.transport.session.SpdySession.NoOpListener;
import app.util.StringUtil;
import app.core.AppRuntime;
import app.chat.media.MemoryBitmapCache;
import app.chat.tabs.DevSettings;
import app.chat.api.AppUtilKt;
import app.util.DownloadListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * Holds the state shared by the worker thread, the session callbacks and the packet writer;
 * connInfo, extraHeaders and sessionKey are read under this object's monitor.
 */
public final class SpdyClient {
    
    /**
     * The worker thread, which is also the session listener: frame, write and connection-change
     * callbacks update its ping state and wake its loop.
     */
    public class RequestQueue extends ExceptionSafeThread implements HttpRequest.RequestListener, SpdyListener {

        /**
         * Clock value of the last ping sent; -1 means none, and checkTimeouts then pings on its
         * next pass.
         */
        public long lastPingTime = -1L;
        /**
         * Ping period in milliseconds, -1 until updatePingInterval runs; checkTimeouts fills it in
         * lazily with the foreground rule.
         */
        public long pingInterval = -1L;
        /**
         * Cleared each time a ping is sent; while it stays false with a ping time set, no new ping
         * goes out and a 60 s silence closes the connection.
         */
        public boolean pongReceived;
        /**
         * Reset to 2 by queueRequest and on a connection change; at zero or below the loop stops
         * connecting and fails all pending requests.
         */
        public int retriesLeft;
        /** The client this queue belongs to; HttpRequest.complete reaches the shared request lists through it. */
        public final SpdyClient client = SpdyClient.this;
        /** Last isEnabled / needReconnect trace logged, so each reason is logged only once per change. */
        public String lastEnabledLog;
        public String lastReconnectLog;
        
        /**
         * Starts with two retries and no outstanding ping, so the first pass of checkTimeouts may
         * ping at once.
         */
        public RequestQueue() {
            super("SpdyRequest");
            this.pongReceived = false;
            this.retriesLeft = 2;
        }
        
        /**
         * In the foreground the interval comes from the server settings frame, scaled to
         * milliseconds; for example a setting of 30 gives 30000. In the background it comes from
         * the mobile cycle when connType is SPDY, and from the Wi-Fi cycle otherwise.
         */
        public final void updatePingInterval(boolean noti) {
            long newInterval;
            if (noti) {
                // setting 10001 holds the ping interval in seconds
                newInterval = getSettingValue(10001) * 1000;
                // A missing settings frame or id gives -1, which becomes -1000 here, so the
                // default of one minute is used.
                if (newInterval < 0) {
                    newInterval = 60000L;
                }
            }else {
                if (ConnectionType.SPDY == connInfo.connType) {
                    newInterval = ConnInfoSettings.bgPingCycleMobile.getLongValue();
                } else {
                    newInterval = ConnInfoSettings.bgPingCycleWifi.getLongValue();
                }
            }
            // Logs only when the value changes, so repeated calls with the same setting stay
            // quiet.
            if (pingInterval != newInterval) {
                LOG.log(LOG.LEVEL.INFO, "[SPDY] changePingInterval " + pingInterval + "→" + newInterval + ", fg=" + noti);
            }
            this.pingInterval = newInterval;
        }

        @Override
        public void onFrameRead(final SpdySession session, SpdyFrame frame) {
            // type 6 is PING; an odd id answers a ping sent by this client
            if (frame.type == 6 && ((PingFrame) frame).pingId % 2 != 0) {
                this.pongReceived = true;
            }
        }

        /**
         * Waking the loop after each write lets it send the next queued request without waiting
         * out the one-second idle wait.
         */
        @Override
        public void onFrameWritten(SpdySession session, SocketConnection connection) {
        	wakeQueue();
        }

        /**
         * Any text from the session is treated as an error: requestClose stops the loop, which
         * then cancels everything and ends the thread.
         */
        @Override
        public void onText(SpdySession session, String text) {
            LOG.error("SPDY", "onErrorOccurred called : " + text);
            requestClose();
        }

        /**
         * Runs when the session switches connection, although it logs "onConnected". It clears
         * stored headers, restarts the ping timer and adopts the session's new connection info.
         * Active requests are failed so their callers wake, while queued ones stay and go out on
         * the new connection.
         */
        @Override
        public void onClosed(final SpdySession session) {
            synchronized(this) {
                resetConnection();
                pongReceived = true;
                // Marking the pong as received with the ping time set to now makes the next ping
                // wait a full pingInterval, not fire at once.
                lastPingTime = AppUtilKt.getClockSkew();
                SocketSession client = session.getConnection();
                // Without a session, connInfo and encrypted keep their previous values.
                if (client == null) {
                    return;
                }
                
                ConnectData data;
                // Lock order here is this queue, then the client; connInfo must be written under
                // the client monitor because RequestWriter.send reads it there.
                synchronized (SpdyClient.this) {
	                data = connInfo = client.connInfo;
                }
                // This flag decides whether RequestWriter.send encrypts the request with
                // sessionKey.
                encrypted = ConnInfoSecure.ENC == data.connInfo.secure;
                failActive(new IOException("onConnectionChanged"));
                
                // A fresh connection restores the retry budget.
                retriesLeft = 2;
                LOG.info("SPDY", "onConnected called : " + connInfo + ", pingInterval=" + pingInterval);
            }
        }

        /**
         * Each pass checks active, decides whether requests are allowed, parks when idle, handles
         * a pending close, then attaches a connection, sends at most one queued request and runs
         * the timeout and ping checks.
         */
        @Override
        public void execute() {
            // Registers this queue so frame, write and close callbacks reach it before any request
            // is sent.
            connection.setListener(this);

            for (;;) {
                // The only exit: once requestClose has cleared active, the next pass cancels all
                // session requests and the thread ends.
                if (!active) {
                    resetConnection();
                    connection.cancelAllRequests(true);
                    return;
                }

                RequestQueue spdyDirector = this;
                HttpRequest request = null;
                boolean isEnabled;
                // Requests are always allowed in the foreground; in the background the operation
                // service decides. The trace is logged once per return to the foreground, because
                // going to the background clears lastEnabledLog.
                if (AppRuntime.getApplicationEventManager().isForeground()) {
                    if (!"LineLegySpdyDirector.isEnabled true. user using app.".equals(spdyDirector.lastEnabledLog)) {
                        LOG.log(LOG.LEVEL.TRACE, "LineLegySpdyDirector.isEnabled true. user using app.");
                        spdyDirector.lastEnabledLog = "LineLegySpdyDirector.isEnabled true. user using app.";
                    }
                    isEnabled = true;
                } else {
                    spdyDirector.lastEnabledLog = null;
                    isEnabled = AppRuntime.getOperationService().checkEnabled();
                }

                boolean hasRequests;
                // Even when disabled, queued or in-flight work keeps the connection. The exception
                // is a sole active /P5 request: with activeRequests = [/P5] and an empty queue,
                // hasRequests is false and the client closes.
                if (!isEnabled) {
                    synchronized (queuedRequests) {
                        synchronized (activeRequests) {
                            if (!queuedRequests.isEmpty()) {
                                hasRequests = true;
                            } else if (activeRequests.size() == 1 && "/P5".equals(activeRequests.get(0).url)) {
                                // only the /P5 request is pending
                                hasRequests = false;
                            } else {
                                hasRequests = !activeRequests.isEmpty();
                            }
                        }
                    }
                } else {
                    hasRequests = true;
                }

                long timeout = 0;
                // With nothing allowed to run, the connection is dropped and the thread waits with
                // no timeout until wakeQueue notifies it.
                if (!hasRequests) {
                    closeClient();
                    synchronized (waitLock) {
                        // Checked again under waitLock, as below.
                        if (queuedRequests.isEmpty()) {
                            waitForWakeup("isSpdyEnabled=false", 0, true);
                        }
                    }
                }

                // Picks the wait for this pass. Inactive waits 3 s; connect failure waits until
                // notified; an empty queue with a live connection or in-flight requests waits 1 s,
                // so timeouts and pings are checked about once a second; an empty queue with
                // neither waits indefinitely; queued work clears the reason and skips the wait.
                String reason = "empty queue";
                boolean printLog;
                if (!active) {
                    timeout = 3000L;
                    reason = "inactivated";
                    printLog = true;

                } else if (retriesLeft <= 0) {
                    reason = "connect failed";
                    printLog = true;

                } else if (queuedRequests.isEmpty()) {
                    boolean connected;
                    if (queueThread != null && connection != null) {
                        connected = connection.isConnected();
                    } else {
                        connected = false;
                    }
                    if (connected || !activeRequests.isEmpty()) {
                        timeout = 1000L;
                        printLog = false;
                    } else {
                        printLog = true;
                    }
                } else {
                    reason = "";
                    printLog = true;
                }
                if (reason.length() > 0) {
                    synchronized (waitLock) {
                        // The queue is checked again under waitLock, so a request queued after the
                        // check above is not left waiting.
                        if (!"empty queue".equals(reason) || queuedRequests.isEmpty()) {
                            waitForWakeup(reason, timeout, printLog);
                        }
                    }
                }
                
                // needToClose is set by requestClose; closing here fails or keeps requests
                // according to closeClient's rules.
                if (((AsyncSocket) connection.connection).needToClose) {
                    LOG.info("SPDY", "needToClose true, close connection : activated="
                            + active);
                    closeClient();
                }
                // After a close request, the loop goes back to the top, where the inactive branch
                // ends the thread.
                if (!active) {
                    continue;
                }
                
                boolean connected;
                SocketConnection conn;
                // The per-session lock from ConnectionManager keeps reattaching an old connection
                // and checking the live one from interleaving with other users of the same
                // session.
                Object connLock = ConnectionManager.getInstance().lockFor(connection);
                synchronized (connLock) {
                    // A previously opened connection is reattached and counts as connected, even
                    // when no retries are left.
                    if ((conn = connection.getOldConnection()) != null) {
                        connection.attach(conn);
                        connected = true;
                    } else if (retriesLeft <= 0) {
                        connected = false;
                        LOG.warn("SPDY", "No more connection try count");
                    } else {
                        connected = connection.isConnected();
                    }
                }
                // Only the head of the queue is taken per pass; sendRequest ignores null, so with
                // an empty queue only timeouts and pings are checked.
                if (connected) {
                    synchronized (queuedRequests) {
                        if (queuedRequests.size() > 0) {
                            request = queuedRequests.remove(0);
                        }
                    }

                    sendRequest(request);
                    checkTimeouts();
                    
                } else {
                    // Not connected with retries left does nothing this pass; with none left,
                    // every queued and active request is woken with ConnectionFailException.
                    if (retriesLeft <= 0) {
                        failQueued(new ConnectionFailException());
                    }
                }
            }
        }

        /**
         * Decides whether pending requests die with the connection. If the session still reports
         * connected, isEnabled is false and all queued and active requests are failed. If it is
         * not connected, they fail only when the app is in the background and the operation
         * service is disabled. Session requests are then cancelled and connInfo is cleared.
         */
        public final void closeClient() {
            boolean isEnabled;
            if (connection.isConnected()) {
                isEnabled = false;
            } else {
            	RequestQueue spdyDirector = this;
                if (AppRuntime.getApplicationEventManager().isForeground()) {
                    if (!"LineLegySpdyDirector.needReconnect true. user using app.".equals(spdyDirector.lastReconnectLog)) {
                        LOG.log(LOG.LEVEL.TRACE, "LineLegySpdyDirector.needReconnect true. user using app.");
                        spdyDirector.lastReconnectLog = "LineLegySpdyDirector.needReconnect true. user using app.";
                    }
                    isEnabled = true;
                } else {
                    spdyDirector.lastReconnectLog = null;
                    isEnabled = AppRuntime.getOperationService().checkEnabled();
                }
            }

            if (!isEnabled) {
                failQueued(new IOException("close self"));
            }
            
            connection.cancelAllRequests(true);
            synchronized (SpdyClient.this) {
                // send() reads connInfo under this same monitor, so a request written after this
                // point sees NONE until a connection change sets new info.
                connInfo = ConnectData.NONE;
            }
            LOG.info("SPDY", "closeClient called");
        }

        /**
         * Empties the queued list, then the active list, into one local list, and wakes every
         * request only after both locks are released; queued requests are woken first.
         */
        public final void failQueued(Throwable e) {
            ArrayList list = new ArrayList();
            synchronized (queuedRequests) {
                list.addAll(queuedRequests);
                queuedRequests.clear();
            }
            synchronized (activeRequests) {
                list.addAll(activeRequests);
                activeRequests.clear();
            }

            for (int i = 0; i < list.size(); i++) {
                HttpRequest r = (HttpRequest) list.get(i);
                r.lastError = e;
                r.wake();
            }
        }

        /**
         * Queued requests are untouched; each active one is woken while the activeRequests lock is
         * held, and the list is cleared afterwards.
         */
        public final void failActive(Throwable e) {
            synchronized (activeRequests) {
                for (int i = 0; i < activeRequests.size(); i++) {
                    HttpRequest r = activeRequests.get(i);
                    r.lastError = e;
                    r.wake();
                }
                activeRequests.clear();
            }
        }

        /**
         * Does nothing while disconnected. A request times out when it has no response and now −
         * sentTime ≥ its total timeout. For example, sent at 10000 with a 30000 timeout, it
         * expires at now = 40000. Queued requests count too, because markSent stamps them when
         * they are queued.
         */
        public void checkTimeouts() {
            if (!connection.isConnected()) {
                return;
            }
            long now = AppUtilKt.getClockSkew();

            ArrayList list = null;
            synchronized (activeRequests) {
                for (Iterator it = activeRequests.iterator(); it.hasNext();) {
                    HttpRequest req = (HttpRequest) it.next();
                    if (!req.hasResponse()
                            && now - req.sentTime >= req.getTotalTimeout()) {
                        if (list == null) {
                            list = new ArrayList();
                        }
                        list.add(req);
                    }
                }
            }
            synchronized (queuedRequests) {
                for (Iterator it = queuedRequests.iterator(); it.hasNext();) {
                    HttpRequest req = (HttpRequest) it.next();
                    if (!req.hasResponse()
                            && now - req.sentTime >= req.getTotalTimeout()) {
                        if (list == null) {
                            list = new ArrayList();
                        }
                        list.add(req);
                    }
                }
            }
            // Matches are removed from both lists and woken with TimeoutException; a single
            // expired request makes requestClose close the whole connection.
            if (list != null) {
                for (Iterator it = list.iterator(); it.hasNext();) {
                    HttpRequest req = (HttpRequest) it.next();
                    synchronized (queuedRequests) {
                        queuedRequests.remove(req);
                    }
                    synchronized (activeRequests) {
                        activeRequests.remove(req);
                    }
                    req.lastError = new TimeoutException("Request timeout : "
                            + (now - req.sentTime) + " elapsed");
                    req.wake();
                }
                requestClose();
            }

            // An unanswered ping closes the connection after 60 s; for example, a ping at 100000
            // with no pong closes it at 160000. Otherwise, when both ping flags are on, a ping is
            // sent if none has been sent yet or if pingInterval has elapsed.
            now = AppUtilKt.getClockSkew();

            if (lastPingTime > 0L && !pongReceived) {
                
                if (now - lastPingTime >= 60000L) {
                    LOG.info("SPDY", "PING FAILED : time=" + (now - lastPingTime));
                    requestClose();
                }
            } else if (pingEnabled && pingAllowed) {
                if (pingInterval < 0) {
                    updatePingInterval(true);
                }
                if (lastPingTime < 0L || now - lastPingTime >= pingInterval) {
                    try {
                        connection.sendPing();
                        // The pong flag and ping time change only after sendPing succeeds, so a
                        // failed ping is tried again on the next pass.
                        pongReceived = false;
                        lastPingTime = now;
                    } catch (SpdyException e) {
                        LOG.logFullException(e, "");
                    } catch (IOException e) {
                        LOG.logFullException(e, "");
                    }
                }
            }
        }

        /**
         * Synchronized on the queue. maxAttempts counts down: with 2 the request is sent with
         * attempts 2, 1 and 0. At -1 it is no longer decremented and is woken without sending, so
         * its existing lastError reaches the caller.
         */
        public final synchronized void sendRequest(HttpRequest request) {
            if (request == null) {
                return;
            }
            int attempt = -1;
            try {
                if(request.maxAttempts >= 0) {
                	attempt = request.maxAttempts--;
                }
                if (attempt >= 0) {
                    // Clears cancel and error state, then adds the request to activeRequests
                    // before writing, so checkTimeouts and failActive can see it while the write
                    // is in progress.
                    request.canceled = false;
                    request.lastError = null;
                    request.dispatcher = this;

                    synchronized(activeRequests) {
                        activeRequests.add(request);
                    }
                    try {
                        // The RequestWriter builds the frames when the session writes this packet.
                        request.setCallback(new RequestWriter(request));
                        connection.sendRequest(request);

                    } catch (IOException e) {
                        LOG.logFullException(e, "");
                        request.lastError = e;
                        synchronized (activeRequests) {
                            activeRequests.remove(request);
                        }
                        requeueFirst(request);
                    }

                } else {
                    request.wake();
                }
            } catch (OutOfMemoryError e) {
                LOG.logFullException(e, "");
                MemoryBitmapCache.getInstance().reduceIfFull();
                System.gc();
                request.lastError = e;
                synchronized (activeRequests) {
                    activeRequests.remove(request);
                }
                request.wake();
            }
        }

        /**
         * Snapshots bodyChunks into parts and headers into extraHeaders. send() rebuilds
         * bodyChunks from parts on every attempt, and request headers from extraHeaders on paths
         * that do not use the client's stored headers, so a retry after requeueFirst starts from
         * this snapshot.
         */
        public void queueRequest(HttpRequest request) {
            request.markSent();
            request.parts.removeAllElements();
            for (int i = 0; i < request.bodyChunks.size(); i++) {
                request.parts.addElement(request.bodyChunks.elementAt(i));
            }

            
            if (request.extraHeaders == null) {
                request.extraHeaders = new Hashtable();
            }
            request.extraHeaders.clear();
            if (request.headers != null) {
                final Enumeration e = request.headers.keys();
                final Enumeration ee = request.headers.elements();
                while (e.hasMoreElements()) {
                    final String name = (String) e.nextElement();
                    final Object value = ee.nextElement();
                    request.extraHeaders.put(name, value);
                }
            }

            // New work restores the retry budget, so a connection is attempted again after earlier
            // failures.
            retriesLeft = 2;
            synchronized (queuedRequests) {
                queuedRequests.add(request);
            }
            // The loop may be in an indefinite wait, so it must be notified.
            wakeQueue();
        }

        /**
         * Puts the request ahead of all others; markSent restarts its timeout clock so time
         * already spent is not counted twice.
         */
        public final void requeueFirst(HttpRequest request) {
            synchronized (queuedRequests) {
                request.markSent();
                queuedRequests.add(0, request);
            }
            wakeQueue();
        }
    }

    /**
     * Packet whose body is filled by send() with one request's SYN_STREAM frame and its data
     * frames.
     */
    public class RequestWriter extends Packet {

        public RequestWriter(final HttpRequest request) {
            super(request);
        }

        @Override
        public void send() throws IOException {
            // connInfo is read once under the client monitor; a null or DIRECT connection type is
            // refused before any frame is built.
            ConnectData connectData;
            synchronized (SpdyClient.this) {
                connectData = connInfo;
            }
            
            ConnectionType connReq = connectData.connType;
            if (connReq == null || connReq == ConnectionType.DIRECT) {
                throw new IOException("invalid connReq : " + connectData);
            }
            byte[] key = LegyUtil.fixedKey;

            // paths whose second character is an upper-case letter use the stored extra headers
            final String url = request.url;
            boolean logged = false;
            if (url != null && url.length() > 1) {
                char ch = url.charAt(1);
                logged = ch >= 'A' && ch <= 'Z';
            }

            // Headers are merged under the client monitor. A qualifying path with stored
            // extraHeaders shares the client's table itself as its headers. Any other path
            // restores its own snapshot, then adds each session header it does not already set,
            // leaving out X-Line-Access for /api/v4/TalkService.do.
            synchronized (SpdyClient.this) {
	            // XXX : encrypt 전에 request 에 headers 설정이 필요
	            if (logged && SpdyClient.this.extraHeaders != null) {
	                if (request.headers != SpdyClient.this.extraHeaders) {
	                    request.headers = SpdyClient.this.extraHeaders;
	                }
	            } else {
	                if (request.headers != null && request.extraHeaders != null) {
	                    request.headers.clear();
	                    final Enumeration e = request.extraHeaders.keys();
	                    final Enumeration ee = request.extraHeaders.elements();
	                    while (e.hasMoreElements()) {
	                        final String name = (String) e.nextElement();
	                        final Object value = ee.nextElement();
	                        request.headers.put(name, value);
	                    }
	                }

	                SocketSession session;
	                // Entering the same monitor again is allowed because Java monitors are
	                // reentrant.
	                synchronized (SpdyClient.this) {
	                    if (connection != null) {
	                        session = connection.getConnection();
	                    } else {
	                        session = null;
	                    }
	                }
	                Hashtable common = session.getHeaders();
	                final Enumeration e = common.keys();
	                final Enumeration ee = common.elements();
	                while (e.hasMoreElements()) {
	                    final String name = (String) e.nextElement();
	                    final Object value = ee.nextElement();
	                    if (request.headers != null
	                            && request.headers.get(name) != null) {
	                        continue;
	                    }
	                    if ("/api/v4/TalkService.do".equals(request.url)
	                            && "X-Line-Access".equalsIgnoreCase(name)) {
	                        continue;
	                    }

	                    request.addHeader(name, (String) value);
	                }
	            }
	            
	            
	            // The body is always rebuilt from the parts snapshot before encryption.
	            request.bodyChunks.removeAllElements();
	            for (int i = 0; i < request.parts.size(); i++) {
	                request.bodyChunks.addElement(request.parts.elementAt(i));
	            }
	            
	            // One 16-byte random key is made per client, on its first encrypted send, and
	            // reused for every later request; stream 1 passes true as the third argument and
	            // other streams pass false.
	            if (encrypted) {
	            	if( sessionKey == null ) {
	            		sessionKey = ((CryptoEngine) AppRuntime.getCryptoUtil()).randomBytes(16);
	            	}
	            	if (request.streamId == 1) {
	                    LegyUtil.encryptRequest(request, sessionKey, true, true);
	                } else {
	                    LegyUtil.encryptRequest(request, sessionKey, false, true);
	                }
	            }
	
	            LegyUtil.restoreHeader(request, "X-LST");
	            LegyUtil.restoreHeader(request, "X-LAS");
	            LegyUtil.restoreHeader(request, "X-LAM");
	            LegyUtil.restoreHeader(request, "X-LAC");
	            
	            
	            // The host comes from the connection info read at the start of send, not from a
	            // fresh lookup.
	            request.addHeader("host", connectData.connInfo.getHost());
            }
            
        	// The packet body is cleared so a resend writes only the new frames.
        	this.body.clear();

        	// transform request to SynStream and data frames
            SynStreamFrame synStream = (SynStreamFrame) AppUtilKt.createFrame(1);
            synStream.streamId = request.streamId;
            // Priority is clamped to 0..3; for example, -2 becomes 0 and 7 becomes 3.
            int priority = request.priority;
            if (priority < 0) {
                priority = 0;
            }
            synStream.priority = priority > 3 ? 3 : priority;
            // Flag 1 on a request with no body ends the stream with the SYN_STREAM frame itself;
            // flag 8 is added only when the request is not canceled.
            if (!request.hasBody()) {
                synStream.addFlags(1);
            }
            synStream.addFlags(!request.canceled ? 8 : 0);

            Vector dataFrames = new Vector();
            long contentLength = 0L;
            // Each body chunk becomes one data frame, and flag 1 goes on the last. For chunks of
            // 100 and 50 bytes, two frames are made and x-cl is 150.
            if (request.hasBody()) {
                for (int i = 0; i < request.bodyChunks.size(); i++) {
                    DataFrame dataFrame = (DataFrame) AppUtilKt.createFrame(0);
                    dataFrame.streamId = request.streamId;
                    BinaryBuffer chunk = (BinaryBuffer) request.bodyChunks.elementAt(i);
                    dataFrame.payload = chunk.toByteArray();
                    dataFrame.length = dataFrame.payload.length;
                    if (i == request.bodyChunks.size() - 1) {
                        dataFrame.addFlags(1);
                    }
                    dataFrames.addElement(dataFrame);
                    contentLength += (long) dataFrame.length;
                }
            }

            request.addHeader("method", request.method);
            request.addHeader("url", request.url);
            // for /obs requests the X-LE-ORG header replaces the computed content length
            if (request.url.startsWith("/obs") && request.getHeader("X-LE-ORG") != null) {
                // The header value must parse as an int; a non-numeric value throws
                // NumberFormatException out of send.
                long originLength = Integer.parseInt(request.getHeader("X-LE-ORG"));
                request.addHeader("content-length", "" + originLength);
                LOG.log(LOG.LEVEL.INFO, "SPDY PROXY /obs : REPLACE X_LE_ORIGIN contentLength=" + contentLength
                        + " }}} " + originLength);
                contentLength = originLength;
            }
            // X-LE-ORG and content-length are removed before the headers are written; the length
            // travels in x-cl.
            if (request.headers != null) {
                request.headers.remove("X-LE-ORG");
            }
            request.addHeader("x-cl", "" + contentLength);
            if (request.headers != null) {
                request.headers.remove("content-length");
            }

            // Every header goes into the SYN_STREAM frame, which is written before the data frames
            // so the stream is opened before its data.
            Hashtable allHeaders = request.getHeaders();
            if (allHeaders != null) {
                final Enumeration e = allHeaders.keys();
                final Enumeration ee = allHeaders.elements();
                while (e.hasMoreElements()) {
                    synStream.putHeader((String) e.nextElement(), (String) ee.nextElement());
                }
            }
            synStream.write(null, this.body);
            if (DevSettings.enableLogSpdyFrame.isEnabled()) {
                LOG.info("SPDY", "-->" + synStream);
            }
            for (int i = 0; i < dataFrames.size(); i++) {
                DataFrame dataFrame = (DataFrame) dataFrames.elementAt(i);
                dataFrame.write(null, this.body);
                if (DevSettings.enableLogSpdyFrame.isEnabled()) {
                    LOG.info("SPDY", "-->" + dataFrame);
                }
            }

            // The log reads the session's current connection info again, so it may differ from the
            // snapshot used for the host header.
            ConnectData current = connection.getConnection().connInfo;
            final String id = String.format("[streamId=%s packetId=%s %s]",
                    new Object[]{ request.streamId, this.packetId, current.connType });
            final String target = current.connInfo.getUrl()
                    + request.url;

            final StringBuilder buf = new StringBuilder();
            buf.append("[REQ ");
            buf.append(request.method);
            buf.append(" uri=");
            buf.append(request.resolvedUrl != null ? request.resolvedUrl
                    : request.url);
            buf.append(" body=");
            // The logged body size comes from bodyInfo when present; otherwise the body is built
            // again just for the log.
            buf.append(request.bodyInfo != null ? request.bodyInfo.length
                    : request.buildBody().length);
            buf.append(" timeout=");
            buf.append(request.getTotalTimeout());
            buf.append("]");
            if (id != null) {
                buf.append(" ");
                buf.append(id);
            }
            if (DevSettings.enableLogSpdyHeader.isEnabled()) {
                request.appendDebugInfo(buf);
            }

            LOG.info("SPDY", String.format("==> %s %s", target, buf.toString()));
        }

        @Override
        public void setSent(boolean sent) {
            synchronized (this) {
            	synchronized (this) {
            		this.sent = sent;
            	}
            }
        }
    }

    /**
     * Run flag for the worker loop; requestClose clears it, and the loop then ends.
     */
    public boolean active;
    /**
     * Set from the connection's secure mode on each connection change.
     */
    public boolean encrypted;
    /**
     * Created on the first encrypted send and kept until replaced.
     */
    public byte[] sessionKey;
    /**
     * Pending requests, guarded by the list's own monitor; where both lists are locked together,
     * queuedRequests is taken first.
     */
    public ArrayList<HttpRequest> queuedRequests;
    /**
     * Requests written but not yet finished; timeouts, connection changes and failures remove and
     * wake them.
     */
    public ArrayList<HttpRequest> activeRequests;
    public SpdyClientSession connection;
    /**
     * Connection details for the current session; always read and written under the client
     * monitor.
     */
    public ConnectData connInfo;

    /**
     * Set once by startQueue and never cleared here.
     */
    public RequestQueue queueThread;
    /**
     * A ping is sent only when both this flag and pingEnabled are true.
     */
    public boolean pingAllowed;
    public boolean pingEnabled;
    /**
     * Monitor for the worker's sleeps; wakeQueue notifies it.
     */
    public Object waitLock;

    /**
     * Client-wide headers used on paths whose second character is upper case; stored by
     * storeExtraHeaders and cleared by resetConnection.
     */
    public Hashtable extraHeaders;

    
    /**
     * Nothing runs until startQueue creates the worker thread.
     */
    public SpdyClient() {
    	connInfo = ConnectData.NONE;
        this.sessionKey = null;
        this.extraHeaders = null;
        this.waitLock = new Object();
        this.queuedRequests = new ArrayList<>();
        this.activeRequests = new ArrayList<>();
        
        this.connection = new SpdyClientSession();
        this.active = true;
        this.pingAllowed = true;
        this.pingEnabled = true;
        this.encrypted = false;
        this.queueThread = null;
    }

    /**
     * Calling it again returns early once a thread exists, and skips setting active, so a queue
     * stopped by requestClose is not restarted here.
     */
    public void startQueue() {
        synchronized (this) {
            if (this.queueThread != null) {
                return;
            }
            this.queueThread = new RequestQueue();
            this.queueThread.start();
        }
        this.active = true;
    }

    /**
     * Clears the global application info, the session's common headers and the stored
     * extraHeaders, so the next connection rebuilds them.
     */
    public synchronized void resetConnection() {
    	LegyHeaders.getInstance().applicationInfo = null;
    	if (connection != null) {
    	    SocketSession session = connection.getConnection();
	        if (session != null) {
	            synchronized (session) {
	                session.headers = null;
	            }
	        }
    	}
        extraHeaders = null;
    }

    /**
     * Returns -1 when no settings frame has been received or the id is absent; callers treat
     * negative values as unset.
     */
    public int getSettingValue(final int index) {
        SettingsFrame frame = connection.settingsFrame;
        if (frame == null) {
            return -1;
        }
        if ((Integer) frame.settings.get(new Integer(index)) != null) {
            try {
                Integer value = (Integer) frame.settings.get(new Integer(index));
                if (value == null) {
                    throw new SpdyException("the id not found");
                }
                return value;
            } catch (SpdyException e) {
                LOG.logFullException(e, "");
            }
        }

        return -1;
    }

    /**
     * Does not close anything directly: it flags the socket and the loop, then wakes the loop so
     * the close and the thread's exit happen on its next pass.
     */
    public void requestClose() {
        LOG.info("SPDY", "requestClose called");
        this.active = false;
        ((AsyncSocket) connection.connection).needToClose = true;
        wakeQueue();
    }

    /**
     * Throws if startQueue has not run. It recomputes the ping interval and resets the ping time
     * to -1, so the next checkTimeouts pings immediately. When authenticated, it queues an
     * empty-body POST to /B carrying the app-state headers.
     */
    public void sendAppState(boolean fg) throws IOException {
    	RequestQueue tq = queueThread;
    	if (tq == null) {
    		throw new IOException("queue has been not started");
    	}
    	tq.updatePingInterval(fg);
    	tq.lastPingTime = -1L;
        if (AppRuntime.isAuthenticated()) {
            final DownloadListener listener = DownloadListener.NO_OP;
            HttpRequest oos = new HttpRequest("POST", "/B", null, new byte[0]);
            oos.canceler = listener;
            LegyUtil.addAppStateHeaders(oos, fg);
            oos.setBody("".getBytes());
            tq.queueRequest(oos);
            LOG.info("SPDY", "sendApplicationState called : fg=" + fg + ", pingInterval=" + tq.pingInterval);
        }
    }

    public void wakeQueue() {
        synchronized (this.waitLock) {
            // notify wakes at most one thread waiting on waitLock.
            this.waitLock.notify();
        }
    }

    /**
     * A timeout of zero waits until notified. The callers in execute already hold waitLock, so
     * their emptiness check and this wait cannot miss a wakeQueue in between. Interrupts are
     * logged and swallowed, and the loop simply evaluates its state again.
     */
    public void waitForWakeup(final String reason, final long timeout,
            final boolean printLog) {
        synchronized (this.waitLock) {
            try {
                if (printLog) {
                    LOG.info("SPDY", "Thread sleep : [" + reason + "], sleepTime=" + timeout);
                }
                if (timeout > 0) {
                    this.waitLock.wait(timeout);
                } else {
                    this.waitLock.wait();
                }
                if (printLog) {
                	LOG.info("SPDY", "Thread wakeup : [" + reason + "]");
                }
            } catch (InterruptedException e) {
                LOG.logFullException(e, "");
            }
        }
    }

    /**
     * Stores headers only while none are stored, only after login and only when x-ls is non-empty;
     * the stored table holds x-ls alone, and it can be replaced only after resetConnection clears
     * it.
     */
    public synchronized void storeExtraHeaders(Hashtable headers) {
        if (extraHeaders == null && headers != null) {
        	if(AppRuntime.isAuthenticated() == false) {
        		return;// 로그인 전이면 담지 않는다.
        	}
            String x_ls = (String) headers.get("x-ls");
            if (!StringUtil.isEmpty(x_ls)) {
                extraHeaders = new Hashtable();
                extraHeaders.put("x-ls", x_ls);
            }
        }
    }
}
