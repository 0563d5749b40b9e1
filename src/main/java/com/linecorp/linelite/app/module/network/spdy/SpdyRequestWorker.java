/*
 * Runs the single SPDY worker thread that drains SpdyManager's queue. submitRequest appends
 * requests to pendingRequests and wakes the thread. execute loops forever: it sleeps in waitFor
 * when disabled, out of connect tries or idle; otherwise it connects through ConnectManager, sends
 * one request per pass and runs the timeout and ping/pong checks. Sent requests move to
 * activeRequests and come back through onRequestReady, which decrypts, checks the status, and
 * either wakes the caller or puts the request back at the head of the queue. Connection callbacks
 * and App events update the session state and ping interval and send app-state requests.
 */
package com.linecorp.linelite.app.module.network.spdy;

import com.linecorp.linelite.app.main.AppServices;
import com.linecorp.linelite.app.main.cache.MemCache;
import com.linecorp.linelite.app.module.base.eventhub.EventHub$Category;
import com.linecorp.linelite.app.module.base.eventhub.EventHub$Type;
import com.linecorp.linelite.app.module.base.eventhub.EventListener;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.util.ConnectionFailException;
import com.linecorp.linelite.app.module.base.util.SafeThread;
import com.linecorp.linelite.app.module.base.util.StringUtils;
import com.linecorp.linelite.app.module.network.ThriftClientFactory;
import com.linecorp.linelite.app.module.network.connection.ConnectionInfo;
import com.linecorp.linelite.app.module.network.connection.ConnectionInfo2;
import com.linecorp.linelite.app.module.network.crypto.LegyCodec;
import app.legy.http.HttpRequest;
import com.linecorp.linelite.app.module.network.request.HttpResponse2;
import com.linecorp.linelite.app.module.network.request.RequestListener;
import com.linecorp.linelite.app.module.network.socket.SocketConnectionInterface;
import com.linecorp.linelite.app.module.network.socket.SocketHandle;
import com.linecorp.linelite.app.module.network.spdy.SpdyConnection;
import com.linecorp.linelite.app.module.network.spdy.connection.SpdyListener;
import com.linecorp.linelite.app.module.network.spdy.frame.PingFrame;
import d.a.a.b.a.d.spdy.frame.SpdyFrame;
import d.a.a.b.a.d.connection.ConnectData;
import com.linecorp.linelite.app.module.network.spdystrategy.ConnectManager;
import com.linecorp.linelite.app.module.network.spdystrategy.ConnInfoScanner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

final class SpdyRequestWorker extends SafeThread implements EventListener, RequestListener, SpdyListener {
    /**
     * Attempts left before pending requests are failed with ConnectionFailException;
     * ensureConnection decrements it.
     */
    private int connectTries = SpdyManager.defaultTries;
    /**
     * Server time of the last ping sent; -1 forces a ping on the next connected pass.
     */
    private long lastPingTime = -1;
    private SpdyManager manager;
    /**
     * Stays -1 until changePingInterval first runs.
     */
    private long pingInterval = -1;
    /**
     * Set by onFrame when a ping answer arrives and by onOpen; while it is false, execute measures
     * the time since lastPingTime to detect a dead connection.
     */
    private boolean pongReceived = false;

    SpdyRequestWorker(SpdyManager spdyManager) {
        super("SpdyRequest");
        this.manager = spdyManager;
    }

    public final void submitRequest(HttpRequest httpRequest) {
        // Before account setup, encryptable requests fail at once with "No auth data" and their
        // waiter is woken instead of the request being queued.
        if (!AppServices.getInstance().isAccountInitialized() && LegyCodec.isEncryptable(httpRequest)) {
            httpRequest.setLastError(new IOException("No auth data"));
            httpRequest.notifyWaiter();
            return;
        }
        // Stamps the enqueue time that checkRequestTimeouts measures totalTimeout from, and saves
        // body and headers so SpdyConnectTask can restore them on each retry.
        httpRequest.markCompletedTime();
        httpRequest.saveBodyChunks();
        httpRequest.backupResponseHeaders();
        // A new request restores the full try count, so a worker sleeping on "connect failed"
        // starts trying again once woken.
        this.connectTries = SpdyManager.defaultTries;
        synchronized (this.manager.pendingRequests) {
            this.manager.pendingRequests.add(httpRequest);
        }
        this.manager.wakeWorker();
    }

    @Override
    public final void execute() {
        this.manager.connector.setListener(this);
        while (true) {
            boolean z = this.manager.connected;
            boolean z2 = this.manager.connected;
            // When SPDY is disabled the connection is closed, queued work may be failed, and the
            // thread sleeps with no timeout until woken.
            if (!SpdyManager.isConnectable()) {
                closeClient();
                this.manager.waitFor("isSpdyEnabled=false", 0, true);
            }
            long j = 0;
            String str = "";
            // z3 is the log flag passed to waitFor; it is cleared only for the routine idle wait
            // below.
            boolean z3 = true;
            if (!this.manager.active) {
                str = "inactivated";
                z3 = true;
            } else if (this.connectTries <= 0) {
                str = "connect failed";
            } else if (this.manager.pendingRequests.isEmpty()) {
                str = "empty queue";
                // With a live connection or requests in flight, the idle sleep is capped at
                // idleWaitMillis so timeouts and pings keep being checked; with neither, j stays 0
                // and it sleeps until woken.
                if (((this.manager.requestWorker == null || this.manager.connector == null) ? false : this.manager.connector.isConnected()) || !this.manager.activeRequests.isEmpty()) {
                    z3 = false;
                    j = this.manager.idleWaitMillis;
                }
            }
            if (str.length() > 0) {
                this.manager.waitFor(str, j, z3);
            }
            // A close asked for through requestClose or onError is carried out here, on the worker
            // thread.
            if (this.manager.connector.isNeedToClose()) {
                LOG.debug("SPDY", "needToClose true, close connection : activated=" + this.manager.active);
                closeClient();
            }
            if (!this.manager.active) {
                continue;
            } else if (!ensureConnection()) {
                if (this.connectTries <= 0) {
                    failPendingRequests(new ConnectionFailException());
                }
            } else {
                // At most one request is taken per pass, from the head of the queue; null is
                // passed on when the queue is empty, and startRequest ignores it.
                HttpRequest httpRequest = null;
                synchronized (this.manager.pendingRequests) {
                    if (this.manager.pendingRequests.size() > 0) {
                        httpRequest = (HttpRequest) this.manager.pendingRequests.remove(0);
                    }
                }
                startRequest(httpRequest);
                if (this.manager.connector.isConnected()) {
                    checkRequestTimeouts();
                    long serverTime = ConnectionInfo2.getInstance().getServerTime();
                    // A new ping is allowed only when none has been sent yet or the previous one
                    // was answered.
                    if (this.lastPingTime <= 0 || this.pongReceived) {
                        if (this.manager.pingEnabled && this.manager.pingAllowed) {
                            if (this.pingInterval < 0) {
                                changePingInterval(true);
                            }
                            // Example: with pingInterval 60000 and lastPingTime 100000, the next
                            // ping goes out once serverTime reaches 160000.
                            if (this.lastPingTime < 0 || serverTime - this.lastPingTime >= this.pingInterval) {
                                try {
                                    this.manager.connector.sendPing();
                                    this.pongReceived = false;
                                    this.lastPingTime = serverTime;
                                } catch (SpdyException e) {
                                    LOG.error(e);
                                } catch (IOException e2) {
                                    LOG.error(e2);
                                }
                            }
                        }
                    } else {
                        // No pong for the last ping within a minute: drop the connection.
                        if (serverTime - this.lastPingTime >= 60000) {
                            LOG.debug("SPDY", "PING FAILED : time=" + (serverTime - this.lastPingTime));
                            this.manager.requestClose();
                        }
                    }
                } else {
                    continue;
                }
            }
        }
    }

    private boolean ensureConnection() {
        // Holds ConnectManager's lock for this connector, so the check for a pending connection
        // and the connect attempt run as one step.
        synchronized (ConnectManager.getInstance().getLock(this.manager.connector)) {
            SocketConnectionInterface pendingConnection = this.manager.connector.getPendingConnection();
            // A connection already prepared for this connector is attached and used without
            // spending a try.
            if (pendingConnection != null) {
                this.manager.connector.attach(pendingConnection);
                return true;
            } else if (this.connectTries <= 0) {
                LOG.info("SPDY", "No more connection try count");
                return false;
            } else {
                if (!this.manager.connector.isConnected()) {
                    try {
                        // The try is counted before connecting, so an attempt that throws
                        // IOException still uses it up.
                        this.connectTries--;
                        // Connects with connection info from ConnInfoScanner; success is judged by
                        // isConnected afterwards, not by the call returning.
                        ConnectData connectData = new ConnectData(this.manager.connector, ConnInfoScanner.getInstance().findConnectionInfo(true));
                        ConnectManager.getInstance().connect(connectData);
                    } catch (IOException e) {
                        LOG.error(e);
                        return false;
                    }
                }
                if (!this.manager.connector.isConnected()) {
                    return false;
                }
                return true;
            }
        }
    }

    private void closeClient() {
        // Queued and in-flight requests fail with "close self" when the connection was up or
        // fallback is off; otherwise they stay queued for a later connection.
        if (this.manager.connector.isConnected() || !AppServices.getInstance().getMessageSender().isFallbackEnabled()) {
            failPendingRequests(new IOException("close self"));
        }
        this.manager.connector.disconnect(true);
        synchronized (this.manager) {
            // Resetting the state to EMPTY makes SpdyConnectTask reject writes until onOpen stores
            // the new connection's state.
            this.manager.connectionState = ConnectData.EMPTY;
        }
        LOG.debug("SPDY", "closeClient called");
    }

    private synchronized void startRequest(HttpRequest httpRequest) {
        if (httpRequest != null) {
            try {
                // A request with no retries left goes back to its waiter carrying whatever last
                // error it already had.
                if (!httpRequest.hasRetriesLeft()) {
                    httpRequest.notifyWaiter();
                } else {
                    // Each send clears the previous error and uses up one retry; the worker
                    // becomes the callback so the result arrives in onRequestReady.
                    httpRequest.disableKeepAlive();
                    httpRequest.setLastError((Throwable) null);
                    httpRequest.decrementRetry();
                    httpRequest.setCallback(this);
                    synchronized (this.manager.activeRequests) {
                        // Added to activeRequests before sending, so onRequestReady, the timeout
                        // check and the failure paths can all find it.
                        this.manager.activeRequests.add(httpRequest);
                    }
                    try {
                        httpRequest.setListener(new SpdyConnectTask(this.manager, httpRequest));
                        this.manager.connector.send(httpRequest);
                    } catch (IOException e) {
                        LOG.error(e);
                        httpRequest.setLastError(e);
                        // A send failure puts the request back at the queue head; its retry count
                        // limits how often this repeats.
                        requeueRequest(httpRequest);
                    }
                }
            } catch (OutOfMemoryError e2) {
                LOG.error(e2);
                MemCache.getInstance().clearIfFullAndGc();
                System.gc();
                httpRequest.notifyWaiter();
            }
        }
    }

    private void requeueRequest(HttpRequest httpRequest) {
        synchronized (this.manager.pendingRequests) {
            // Restamps the time so the timeout is measured afresh; inserting at index 0 makes this
            // the next request sent.
            httpRequest.markCompletedTime();
            this.manager.pendingRequests.add(0, httpRequest);
        }
        this.manager.wakeWorker();
    }

    @Override
    public final void onRequestReady(HttpRequest httpRequest) {
        boolean z = true;
        synchronized (this.manager.activeRequests) {
            this.manager.activeRequests.remove(httpRequest);
        }
        HttpResponse2 response = httpRequest.getResponse();
        if (response == null || httpRequest.getLastError() != null) {
            LOG.debug("SPDY", "<== " + this.manager.connector.getSocketHandle() + ", lastError=" + httpRequest.getLastError() + ", res=" + response);
        } else {
            SocketHandle currentConnection = this.manager.connector.getSocketHandle();
            ConnectionInfo connectionInfo = currentConnection.getRequest().getConnectionInfo();
            LOG.debug("SPDY", String.format("<== %s %s [streamId=%s %s]", new Object[]{connectionInfo.getToken() + response.getRequest().getOriginalUri(), response.getSummary(), Integer.valueOf(response.getRequest().getStreamId()), currentConnection.getRequest().getConnectionType()}));
        }
        // Only completed requests with a response and no error are processed here; the others keep
        // z true and their waiter is woken with the error they carry.
        if (httpRequest.isCompleted() && response != null && httpRequest.getLastError() == null) {
            try {
                LegyCodec.decryptResponse(this.manager.authData, response);
                String lowerCase = "X-LC".toLowerCase(Locale.ENGLISH);
                String header = response.getHeader(lowerCase);
                // A 200 response that carries an x-lc header takes that header's value as its
                // status code, e.g. 200 with x-lc "401" becomes 401 and is handled below.
                if (200 == response.getStatusCode() && !StringUtils.isEmpty(header)) {
                    response.setStatusCode(Integer.valueOf(header).intValue());
                }
                this.manager.storeLsHeader(response.getHeaders());
                LegyCodec.applyRemoteCacheRevision(response.getHeaders());
                LegyCodec.applyOperationRevision(response.getHeaders());
            } catch (IOException e) {
                LOG.error(e);
                httpRequest.setLastError(e);
                z = false;
            }
            if (z) {
                int statusCode = response.getStatusCode();
                // Status 401, 403 or 500 closes the connection and requeues the request instead of
                // returning it, so it is retried on a new connection while retries remain.
                if (statusCode == 403 || statusCode == 401 || statusCode == 500) {
                    this.manager.connector.requestClose();
                    requeueRequest(httpRequest);
                    z = false;
                }
            } else {
                // An IOException from decrypting or header handling takes the same
                // close-and-requeue path, with the error recorded on the request.
                this.manager.connector.requestClose();
                requeueRequest(httpRequest);
                z = false;
            }
        }
        if (z) {
            httpRequest.notifyWaiter();
        }
    }

    @Override
    public final void onOpen(SpdyConnection spdyConnection) {
        synchronized (this) {
            // Each new connection starts with fresh session headers and the last ping counted as
            // answered, so the watchdog in execute does not fire on the first pass.
            this.manager.resetSession();
            long serverTime = ConnectionInfo2.getInstance().getServerTime();
            this.pongReceived = true;
            this.lastPingTime = serverTime;
            SocketHandle socketHandle = spdyConnection.getSocketHandle();
            if (socketHandle == null) {
                return;
            }
            synchronized (this.manager) {
                this.manager.connectionState = socketHandle.getRequest();
            }
            // authRequired follows whether the new connection's state is encryptable;
            // SpdyConnectTask encrypts only while it is set.
            this.manager.authRequired = LegyCodec.isEncryptable(this.manager.connectionState);
            // Requests still in flight were sent on the old connection, so they fail with
            // "onConnectionChanged"; queued ones stay queued.
            failActiveRequests(new IOException("onConnectionChanged"));
            this.connectTries = SpdyManager.defaultTries;
            ConnInfoScanner.getInstance();
            ConnInfoScanner.notifyLegyConnected(this.manager.connectionState);
            LOG.debug("SPDY", "onConnected called : " + this.manager.connectionState + ", pingInterval=" + this.pingInterval);
        }
    }

    @Override
    public final void onFrame(SpdyConnection spdyConnection, SpdyFrame spdyFrame) {
        // Only a frame of type 6 that is a PingFrame with a body counts as the answer to an
        // outstanding ping.
        if (spdyFrame != null && spdyFrame.getType() == 6 && ((PingFrame) spdyFrame).hasBody()) {
            this.pongReceived = true;
        }
    }

    @Override
    public final void onError(SpdyConnection spdyConnection, String str) {
        LOG.warn("SPDY", "onErrorOccurred called : " + str);
        this.manager.requestClose();
    }

    private void checkRequestTimeouts() {
        long serverTime = ConnectionInfo2.getInstance().getServerTime();
        ArrayList arrayList;
        synchronized (this.manager.activeRequests) {
            arrayList = null;
            Iterator it = this.manager.activeRequests.iterator();
            while (it.hasNext()) {
                HttpRequest httpRequest = (HttpRequest) it.next();
                // A request times out when serverTime minus its completedTime stamp reaches its
                // totalTimeout; e.g. one stamped at 5000 with timeout 30000 expires at serverTime
                // 35000.
                if (!httpRequest.isCompleted() && serverTime - httpRequest.getCompletedTime() >= httpRequest.getTotalTimeout()) {
                    if (arrayList == null) {
                        arrayList = new ArrayList();
                    }
                    arrayList.add(httpRequest);
                }
            }
        }
        synchronized (this.manager.pendingRequests) {
            Iterator it = this.manager.pendingRequests.iterator();
            while (it.hasNext()) {
                HttpRequest httpRequest2 = (HttpRequest) it.next();
                if (!httpRequest2.isCompleted() && serverTime - httpRequest2.getCompletedTime() >= httpRequest2.getTotalTimeout()) {
                    if (arrayList == null) {
                        arrayList = new ArrayList();
                    }
                    arrayList.add(httpRequest2);
                }
            }
        }
        // Timed-out requests are removed from both lists after the scans and failed, and any
        // timeout also closes the connection.
        if (arrayList != null) {
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                HttpRequest httpRequest3 = (HttpRequest) it2.next();
                synchronized (this.manager.pendingRequests) {
                    this.manager.pendingRequests.remove(httpRequest3);
                }
                synchronized (this.manager.activeRequests) {
                    this.manager.activeRequests.remove(httpRequest3);
                }
                httpRequest3.setLastError(new IOException("Request timeout : " + (serverTime - httpRequest3.getCompletedTime()) + " elapsed"));
                httpRequest3.notifyWaiter();
            }
            this.manager.requestClose();
        }
    }

    private void failPendingRequests(Throwable th) {
        // Copies and clears both lists under their own locks, then sets errors and wakes waiters
        // outside the locks.
        ArrayList arrayList = new ArrayList();
        synchronized (this.manager.pendingRequests) {
            arrayList.addAll(this.manager.pendingRequests);
            this.manager.pendingRequests.clear();
        }
        synchronized (this.manager.activeRequests) {
            arrayList.addAll(this.manager.activeRequests);
            this.manager.activeRequests.clear();
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            HttpRequest httpRequest = (HttpRequest) it.next();
            httpRequest.setLastError(th);
            httpRequest.notifyWaiter();
        }
    }

    private void failActiveRequests(Throwable th) {
        synchronized (this.manager.activeRequests) {
            Iterator it = this.manager.activeRequests.iterator();
            while (it.hasNext()) {
                HttpRequest httpRequest = (HttpRequest) it.next();
                httpRequest.setLastError(th);
                httpRequest.notifyWaiter();
            }
            this.manager.activeRequests.clear();
        }
    }

    private void sendApplicationState(boolean z) {
        changePingInterval(z);
        // Clearing lastPingTime makes the next connected pass send a ping at once.
        this.lastPingTime = -1;
        if (!AppServices.getInstance().isAccountInitialized()) {
            return;
        }
        HttpRequest httpRequest = new HttpRequest("POST", ThriftClientFactory.appStatePath);
        LegyCodec.applyAppStateHeaders(httpRequest, z);
        httpRequest.setBody("".getBytes());
        // Goes through submitRequest, so it also resets connectTries and wakes the worker.
        submitRequest(httpRequest);
        LOG.debug("SPDY", "sendApplicationState called : fg=" + z + ", pingInterval=" + this.pingInterval);
    }

    private void changePingInterval(boolean z) {
        long j;
        if (z) {
            // Foreground takes remote setting 10001 times 1000; if it is missing, getStreamValue
            // returns -1, giving -1000, which falls back to 60000.
            j = (long) (this.manager.getStreamValue(10001) * 1000);
            if (j < 0) {
                j = 60000;
            }
        } else {
            // Background takes the interval from the settings for the current connection's type.
            j = ConnectionInfo2.getInstance().getSettings().getPingInterval(this.manager.connectionState.getConnectionType());
        }
        if (this.pingInterval != j) {
            LOG.info("[SPDY] changePingInterval " + this.pingInterval + "→" + j + ", fg=" + z);
        }
        this.pingInterval = j;
    }

    @Override
    public final void onReset() {
        this.manager.wakeWorker();
    }

    @Override
    public final void onEvent2(EventHub$Category eventHub$Category, EventHub$Type eventHub$Type, Object obj) {
        switch (eventHub$Type) {
            case App_wakeup:
                sendApplicationState(true);
                return;
            case App_sleep:
                sendApplicationState(false);
                return;
            case App_foreground:
                // Foreground also sets active back on and wakes the loop before sending the app
                // state.
                this.manager.active = true;
                this.manager.wakeWorker();
                sendApplicationState(true);
                return;
            case App_background:
                sendApplicationState(false);
                return;
            default:
                return;
        }
    }
}
