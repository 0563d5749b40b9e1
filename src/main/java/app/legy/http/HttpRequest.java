/*
 * Models one request sent over a SPDY stream: method, URL, headers, and a body held either as
 * in-memory chunks or as a stream with a length, plus timeouts, cancellation hooks and timing.
 * Once a response is attached, complete() removes the request from the client's active set and
 * logs it. If completed is also true, it decrypts the response with the client's session key and
 * applies server headers (X-LC status, extra headers, x-lcr refresh time, x-lor push time). It
 * then calls wake() to release a thread waiting on this object. throwIfCanceled lets sending code
 * abort when the canceler reports cancellation.
 */
package app.legy.http;

import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.util.CanceledException;
import com.linecorp.linelite.app.module.network.conninfo.ConnectionInfoRefresher;

import app.crypto.Base64Codec;
import app.util.BinaryBuffer;
import app.util.DownloadListener;
import app.util.StringUtil;
import app.net.transport.ConnectionType;
import d.a.a.b.a.d.connection.ConnectData;
import app.conninfo.ServerEndpoint;
import app.legy.LegyUtil;
import app.net.packet.Packet;
import app.net.transport.events.SpdyClient;
import app.chat.api.AppUtilKt;
import app.prefs.PrefKeys;
import app.chat.tabs.DevSettings;
import app.util.LogBuilder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import okhttp3.Call;

public class HttpRequest {

    public String method;
    public String url;
    public String resolvedUrl;
    public Hashtable extraHeaders = null;

    /**
     * Cancelled by throwIfCanceled before it throws, so an in-flight call stops together with the
     * request.
     */
    public Call call; // to cancel request

    public Hashtable headers = null;
    /**
     * Elements are BinaryBuffer instances that buildBody concatenates in order; set to null by the
     * stream constructor, which makes hasBody false.
     */
    public Vector bodyChunks = new Vector(); // may use BAOS to concat
    public Vector parts = new Vector();

    public BodyStream bodyInfo = null;

    public long connectTimeout = 60000L;
    public long readTimeout = 60000L;
    public int maxAttempts = 1;
    public int attempt = 0;

    public int streamId; // stream id of this request
    public boolean completed = false;
    public HttpResponse response = null;
    public Throwable lastError = null;
    public Packet callback = null;
    public boolean reusable = true;
    public long sentTime; // set by markSent()
    /**
     * Taken at construction from getClockSkew; elapsed times are response.endTime or the current
     * clock minus this value.
     */
    public long startTime = AppUtilKt.getClockSkew(); // used for calculate elapsed time

    public OutputStream outputStream = null;

    /**
     * complete() casts this to SpdyClient.RequestQueue, so only that type may be assigned; while
     * it is null, complete() does nothing, including no wake().
     */
    public RequestListener dispatcher = null;

    /**
     * Source of both the cancellation flag checked by throwIfCanceled and the progress callbacks.
     */
    public DownloadListener canceler = null;

    /** Reset before every send; while false the SYN_STREAM frame carries flag 8. */
    public boolean canceled = false;

    /** SPDY stream priority; SpdyClient clamps it to 0..3. */
    public int priority = 0;

    public int sentCount = 0;
    public int receivedCount = 0;

    /**
     * Wraps the whole body in a single chunk; the headers table is kept by reference, so later
     * addHeader calls write into the caller's table.
     */
    public HttpRequest(String method, String url, Hashtable headers, byte[] body) {
        this.method = method;
        this.url = url;
        bodyChunks.removeAllElements();
        bodyChunks.addElement(new BinaryBuffer(body));
        connectTimeout = 60000L;
        readTimeout = 60000L;
        if (this.headers != headers)
            this.headers = headers;
    }

    /**
     * Stream-body variant: bodyChunks becomes null, so setBody and buildBody must not be used on
     * such a request, while toString reads the length from bodyInfo instead.
     */
    public HttpRequest(String method, String url, Hashtable headers,
                       BodyStream bodyInfo) {
        this.method = method;
        this.url = url;
        bodyChunks.removeAllElements();
        bodyChunks = null;
        this.bodyInfo = bodyInfo;
        connectTimeout = 60000L;
        readTimeout = 60000L;
        if (this.headers != headers)
            this.headers = headers;
    }

    public void appendDebugInfo(StringBuilder sb) {
        sb.append(LogBuilder.startWith("\n - LastError=").append(lastError).toString());
        if (headers != null) {
            for (Object key : headers.keySet()) {
                Object v = headers.get(key);
                sb.append("\n → " + key + "=" + v);

                if ("x-obs-params".equalsIgnoreCase((String) key)) {
                    sb.append(LogBuilder.startWith("\n →→ ").append(new String(Base64Codec.decode(v.toString()))).toString());
                }
            }
        }
    }

    public interface RequestListener {
    }

    public boolean hasBody() {
        return bodyChunks != null && bodyChunks.size() > 0;
    }

    /**
     * Expects response and lastError to be set by the sender beforehand; the logging branch and
     * the header processing both require response present and no error.
     */
    public void complete() {
        if (dispatcher != null) {
            SpdyClient.RequestQueue queue = (SpdyClient.RequestQueue) dispatcher;
            // activeRequests is shared with the client, so removal holds its lock.
            synchronized (queue.client.activeRequests) {
                queue.client.activeRequests.remove(this);
            }
            if (response != null && lastError == null) {
                ConnectData snapshot = queue.client.connection.getConnection().connInfo;
                ServerEndpoint endpoint = snapshot.connInfo;
                ConnectionType connType = snapshot.connType;
                String url = endpoint.getUrl() + response.request.url;

                StringBuilder sb = LogBuilder.startWith("[RES " +
                        "code=" + response.statusCode +
                        " uri=" + (response.request.resolvedUrl != null ?
                        response.request.resolvedUrl :
                        response.request.url) +
                        " body=" + response.body.length() +
                        " elapsed=" + (response.endTime - response.request.startTime) +
                        "]");
                // env-based header logging
                if (DevSettings.enableLogSpdyHeader.get()) {
                    response.appendHeaders(sb);
                }
                LOG.infoFormat("SPDY", String.format("<== %s %s [streamId=%s %s]", url,
                        sb.toString(),
                        response.request.streamId,
                        connType));
            } else {
                LOG.infoFormat("SPDY", LogBuilder.startWith("<== ").append(queue.client.connection.getConnection()).append(", lastError=").append(lastError).append(", res=").append(response).toString());
            }

            // hasResponse also requires completed, so a response attached without completed set is
            // logged but never decrypted or inspected.
            if (hasResponse()) {
                if (response != null && lastError == null) {
                    try {
                        // Decryption runs first because the X-LC, x-lcr and x-lor headers are read
                        // afterwards from the decrypted response.
                        LegyUtil.decryptResponse(queue.client.sessionKey, response);
                        final String xLC = response.getHeader("X-LC".toLowerCase(Locale.ENGLISH));
                        // X-LC overrides only a transport-level 200: a 200 with X-LC "401" becomes
                        // 401, while a 500 keeps 500 whatever X-LC says.
                        if (200 == response.statusCode && !StringUtil.isEmpty(xLC)) {
                            response.statusCode = Integer.valueOf(xLC);
                        }

                        queue.client.storeExtraHeaders(response.headers);

                        // next connection info refresh time from the x-lcr header
                        if (response.headers != null) {
                            String xLcr = (String) response.headers.get("x-lcr");
                            if (xLcr != null) {
                                // The header value is passed as-is to the refresher as the next
                                // refresh time.
                                final long nextRefreshTime = Long.parseLong(xLcr);
                                final ConnectionInfoRefresher refresher = ConnectionInfoRefresher.instance;
                                refresher.scheduleRefresh(nextRefreshTime);
                            }
                        }

                        // update last push time
                        if (response.headers != null) {
                            String xLor = (String) response.headers.get("x-lor");
                            if (xLor != null) {
                                // Unparsable values map to 0 and, like negative ones, are not
                                // stored; "abc" leaves LastPushTime unchanged.
                                final long lastPushTime = AppUtilKt.parseLongOr(xLor, 0);
                                if (lastPushTime > 0)
                                    PrefKeys.LastPushTime.set(lastPushTime);
                            }
                        }
                    } catch (IOException e) {
                        LOG.logFullException(e, "");
                        // Recording the decryption failure here makes the waiting side see an
                        // error even though a response object exists.
                        lastError = e;
                    }
                }
            }

            // Reached on every outcome once dispatcher is set, so a waiter is released whether the
            // request succeeded or failed.
            wake();
        }
    }

    /**
     * Throws CanceledException unchecked through sneakyThrow, so it can be called from methods
     * without a throws clause.
     */
    public void throwIfCanceled() {
        if (canceler != null && canceler.isCanceled()) {
            if (call != null) {
                call.cancel();
            }
            throw sneakyThrow(new CanceledException());
        }
    }

    /**
     * Returns the chunks joined in order (an empty array when there are none), or null if a write
     * fails.
     */
    public byte[] buildBody() {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        for (int i = 0; i < bodyChunks.size(); i++) {
            try {
                output.write(((BinaryBuffer) bodyChunks.elementAt(i))
                        .toByteArray());
            } catch (IOException e) {
                LOG.logFullException(e, "");
                return null;
            }
        }
        return output.toByteArray();
    }

    public String getHeader(String _key) {
        if (headers != null) {
            return (String) headers.get(_key);
        }
        return null;
    }

    /**
     * Creates the table on first use, so a request built with null headers can still collect them.
     */
    public void addHeader(String _key, String _value) {
        if (this.headers == null) {
            Hashtable _header = new Hashtable();
            if (this.headers != _header) {
                this.headers = _header;
            }
        }
        this.headers.put(_key, _value);
    }

    public void removeHeader(String _key) {
        if (this.headers != null) {
            this.headers.remove(_key);
        }
    }

    /**
     * Replaces all existing chunks with one holding the new body.
     */
    public void setBody(byte[] _body) {
        bodyChunks.removeAllElements();
        bodyChunks.addElement(new BinaryBuffer(_body));
    }

    /**
     * When no table exists, the returned empty table is new and unattached, so entries put into it
     * are lost.
     */
    public Hashtable getHeaders() {
        return this.headers == null ? new Hashtable() : this.headers;
    }

    public boolean hasResponse() {
        return completed && response != null;
    }

    public synchronized void setCallback(Packet _callback) {
        callback = _callback;
    }

    /**
     * With the defaults this is 60000 + 60000 = 120000.
     */
    public long getTotalTimeout() {
        return connectTimeout + readTimeout;
    }

    public void markSent() {
        sentTime = AppUtilKt.getClockSkew();
    }

    /**
     * notify() needs this object's monitor, hence synchronized; it wakes at most one thread
     * waiting on the request.
     */
    public synchronized void wake() {
        notify();
    }

    @Override
    public String toString() {
        final boolean isEnableHeaderLog = DevSettings.enableLogSpdyHeader.get();
        StringBuilder allInfo = new StringBuilder();
        if (isEnableHeaderLog)
            allInfo.append("\n");
        StringBuilder sb = new StringBuilder();
        // For chunked bodies the length comes from buildBody, which copies all chunks each time
        // toString runs.
        sb.append(LogBuilder.startWith("[REQ : " +
                "uri=" + url +
                ", streamId=" + streamId +
                ", body=" + (this.bodyInfo != null ? this.bodyInfo.length : buildBody().length) +
                ", completed=" + hasResponse()).toString());

        sb.append(", elapsed=" + (AppUtilKt.getClockSkew() - startTime));
        sb.append(", hash=" + hashCode());
        sb.append(", reqTimeout=" + getTotalTimeout() + "]");

        allInfo.append(sb.toString());

        if (isEnableHeaderLog)
            appendDebugInfo(allInfo);

        return allInfo.toString();
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** Passes the bytes sent so far, out of total, to the listener set in canceler, if any. */
    public void reportSendProgress(long sent, long total) {
        if (canceler != null) {
            canceler.onProgress(sent, total);
        }
    }

    /** As reportSendProgress, for the bytes transferred of the response body. */
    public void reportReceiveProgress(long received, long total) {
        if (canceler != null) {
            canceler.onProgress(received, total);
        }
    }
}
