/*
 * Holds the single process-wide SPDY session state that SpdyRequestWorker and SpdyConnectTask
 * share: the connector, the pending and active request lists, connection state, the auth key and
 * stored ls headers, plus flags that steer the worker loop. start creates and starts one worker
 * and registers it for App events. enqueue hands requests to that worker, so start must run first.
 * The worker sleeps in waitFor on a private lock and is woken by wakeWorker, which requestClose
 * and the worker's own callbacks use after changing state. Fields are package-private so the
 * worker reads and writes them directly.
 */
package com.linecorp.linelite.app.module.network.spdy;

import com.linecorp.linelite.app.main.AppServices;
import com.linecorp.linelite.app.module.base.eventhub.EventHub$Category;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.util.StringUtils;
import com.linecorp.linelite.app.module.network.ThriftClientFactory;
import com.linecorp.linelite.app.module.network.crypto.RequestHeaderFactory;
import app.legy.http.HttpRequest;
import app.net.socket.SocketClient;
import com.linecorp.linelite.app.module.network.socket.SocketHandle;
import app.net.transport.events.SpdyClient;
import d.a.a.b.a.d.spdy.frame.SettingsFrame;
import d.a.a.b.a.d.connection.ConnectData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;

public final class SpdyManager {
    private static SpdyManager instance = new SpdyManager();
    /**
     * Connection attempts the worker allows before failing queued requests; its counter is reset
     * to this value on each submit and on each opened connection.
     */
    static int defaultTries = 2;
    /**
     * Stays EMPTY until onOpen stores a connection's state; closeClient puts EMPTY back.
     */
    ConnectData connectionState = ConnectData.EMPTY;
    byte[] authData = null;
    Hashtable lsHeaders = null;
    boolean connected = false;
    /**
     * Monitor used only for the worker's sleep and wake, separate from the manager's own monitor
     * that guards connection state.
     */
    private Object lock = new Object();
    ArrayList pendingRequests = new ArrayList();
    ArrayList activeRequests = new ArrayList();
    SpdyClient connector = new SpdyClient();
    boolean active = true;
    boolean pingAllowed = true;
    boolean pingEnabled = true;
    boolean authRequired = false;
    SpdyRequestWorker requestWorker = null;
    /**
     * Cap in milliseconds on the worker's idle sleep while a connection or an in-flight request
     * exists; with neither, it sleeps with no timeout.
     */
    long idleWaitMillis = 1000;

    private SpdyManager() {
    }

    public static SpdyManager getInstance() {
        return instance;
    }

    public final SocketClient getConnector() {
        return this.connector;
    }

    public final void enqueue(HttpRequest request) throws IOException {
        // Throws until start has created the worker.
        if (this.requestWorker == null) {
            throw new IOException("queue has been not started");
        }
        this.requestWorker.submitRequest(request);
    }

    public final void start() {
        SpdyRequestWorker spdyRequestWorker;
        synchronized (this) {
            // A second call returns here, so only one worker thread is ever created.
            if (this.requestWorker != null) {
                return;
            }
            this.requestWorker = new SpdyRequestWorker(this);
            spdyRequestWorker = this.requestWorker;
            spdyRequestWorker.start();
        }
        // Registers the worker for App category events so foreground, background, wakeup and sleep
        // reach its onEvent2.
        AppServices.getInstance().getEventHub().register(EventHub$Category.App, spdyRequestWorker);
    }

    final void wakeWorker() {
        synchronized (this.lock) {
            this.lock.notify();
        }
    }

    final void waitFor(String str, long j, boolean z) {
        synchronized (this.lock) {
            try {
                if (z) {
                    LOG.debug("SPDY", "Thread sleep : [" + str + "], sleepTime=" + j);
                }
                // A positive j bounds the wait in milliseconds, e.g. j=1000 returns after at most
                // one second; zero waits until wakeWorker. An interrupt is only logged and the
                // method returns.
                if (j > 0) {
                    this.lock.wait(j);
                } else {
                    this.lock.wait();
                }
                if (z) {
                    LOG.debug("SPDY", "Thread wakeup : [" + str + "]");
                }
            } catch (InterruptedException e) {
                LOG.error(e);
            }
        }
    }

    public final void requestClose() {
        LOG.debug("SPDY", "requestClose called");
        this.connector.requestClose();
        wakeWorker();
    }

    /**
     * Returns the remote SETTINGS value for id i, or -1 when no settings frame has arrived, the id
     * is absent, or reading it fails; changePingInterval relies on -1 to pick its default.
     */
    public final int getStreamValue(int i) {
        SettingsFrame settingsFrame = this.connector.getRemoteSettings();
        if (settingsFrame == null) {
            return -1;
        }
        if (!settingsFrame.containsSetting(i)) {
            return -1;
        }
        try {
            return settingsFrame.getSettingValue(i);
        } catch (SpdyException e) {
            LOG.error(e);
            return -1;
        }
    }

    final synchronized void storeLsHeader(Hashtable hashtable) {
        // Only the first non-empty x-ls value is kept, and only once the account is initialized;
        // later responses cannot replace it until resetSession sets lsHeaders back to null.
        if (this.lsHeaders == null && hashtable != null) {
            if (!AppServices.getInstance().isAccountInitialized()) {
                return;
            }
            String str = (String) hashtable.get("x-ls");
            if (!StringUtils.isEmpty(str)) {
                this.lsHeaders = new Hashtable();
                this.lsHeaders.put("x-ls", str);
            }
        }
    }

    /**
     * onOpen calls this for each new connection, so application info, socket headers and ls
     * headers from the old session do not carry over.
     */
    public final synchronized void resetSession() {
        RequestHeaderFactory.getInstance().resetApplicationInfo();
        if (this.connector != null) {
            SocketHandle handle = this.connector.getSocketHandle();
            if (handle != null) {
                handle.clearHeaders();
            }
        }
        this.lsHeaders = null;
    }

    public final synchronized SocketHandle getCurrentConnection() {
        if (this.connector != null) {
            return this.connector.getSocketHandle();
        }
        return null;
    }

    static boolean isConnectable() {
        return AppServices.getInstance().getMessageSender().isSpdyEnabled();
    }

    // A single outstanding long-polling request does not count as pending work.
    public final boolean hasPendingRequests() {
        boolean z;
        synchronized (this.pendingRequests) {
            synchronized (this.activeRequests) {
                if (!this.pendingRequests.isEmpty()) {
                    z = true;
                } else if (this.activeRequests.size() != 1 || !ThriftClientFactory.pollingPath.equals(((HttpRequest) this.activeRequests.get(0)).getOriginalUri())) {
                    z = !this.activeRequests.isEmpty();
                } else {
                    z = false;
                }
            }
        }
        return z;
    }
}
