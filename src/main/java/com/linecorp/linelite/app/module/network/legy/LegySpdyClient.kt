/*
 * Carries LEGY requests over a SPDY connection. send turns a LegyRequest into an HttpRequest and
 * hands it to respond. respond queues it on the SpdyClient's queue thread and blocks on the
 * request's monitor until a response or an error arrives. setTimeout performs the actual connect
 * with a bounded wait, and disconnect asks the queue to close. Cancelling goes through
 * RequestCanceller, which sets an error on the HttpRequest and wakes the waiting thread. Push
 * requests are rejected.
 */
package com.linecorp.linelite.app.module.network.legy

import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.base.util.CanceledException
import com.linecorp.linelite.ui.android.runInBackground
import app.util.CommonUtils
import app.util.DateFormatter
import app.util.DownloadListener
import app.net.transport.ConnectionType
import d.a.a.b.a.d.connection.ConnectData
import d.a.a.b.a.d.connection.ConnectionManager
import app.conninfo.ServerEndpoint
import app.net.transport.events.SpdyClient
import app.legy.http.HttpRequest
import app.legy.http.HttpResponse
import app.legy.http.Responder
import app.legy.Cancellable
import app.legy.LegyClientBase
import app.legy.LegyRequest
import app.legy.LegyResponse
import app.legy.PushRequest
import app.legy.LegyUtil
import app.legy.ResponseCallback
import app.core.AppRuntime
import java.io.IOException
import java.util.Date
import java.util.Hashtable

class LegySpdyClient(legyServerInfo: ServerEndpoint) : LegyClientBase(legyServerInfo), Responder {
    private val spdyRequestQueue = SpdyClient()
    /**
     * Passed to LegyUtil.handleResponseHeaders, so handling the response headers can lead to the
     * SPDY connection being reset.
     */
    private val pumpTask = object: Runnable {
        override fun run() {
            spdyRequestQueue.resetConnection()
        }
    }

    @Throws(CanceledException::class)
    override fun send(req: LegyRequest): LegyResponse {
        if (req is PushRequest) {
            throw CanceledException("SpdyClient does not support LegyStreamConnectRequest")
        }

        // A request with a body becomes a POST carrying its Content-Type. One without a body
        // becomes a GET with an empty body and a no-op canceler.
        var req2: HttpRequest
        val hashtable = Hashtable<String, String>()
        val headers = req.getHeaders()
        for (key in headers.keys) {
            hashtable[key] = headers[key]
        }

        val body = req.body
        if (body != null) {
            val contentType = req.contentType
            if (contentType != null) {
                hashtable["Content-Type"] = contentType
            }

            req2 = HttpRequest("POST", req.path, hashtable, body)
        } else {
            req2 = HttpRequest("GET", req.path, hashtable, ByteArray(0))
            req2.canceler = DownloadListener.NO_OP
        }

        val timeoutMillis = req.timeoutMillis
        if (timeoutMillis != null) {
            // The request timeout is split evenly, so 10000 ms gives 5000 ms to connect and 5000
            // ms to read.
            req2.connectTimeout = timeoutMillis.toLong() / 2
            req2.readTimeout = timeoutMillis.toLong() / 2
        }

        // Lets the caller cancel the request while respond is blocked waiting on it.
        req.canceller = RequestCanceller(req2)

        val response = respond(req2)
        LegyUtil.handleResponseHeaders(response.headers, pumpTask)
        return LegyResponse(response.statusCode, response.getBody())
    }

    override fun setEnabled(enabled: Boolean) {
        try {
            spdyRequestQueue.sendAppState(enabled)
        } catch (e: IOException) {
            LOG.logExceptionBrief(e, "SPDY.sendApplicationEvent() " + enabled)
        }
    }

    /**
     * Performs the connect. It starts the queue and runs the connect on a background thread. It
     * then polls every 700 ms until connected, until the background connect fails, or until
     * timeout ms pass, and otherwise throws IOException.
     */
    @Throws(IOException::class)
    override fun setTimeout(timeout: Long) {
        spdyRequestQueue.startQueue()

        var connectException: Exception? = null
        runInBackground {
            try {
                LOG.info("LegySpdyClient.connecting $legyServerInfo")
                ConnectionManager.getInstance().connect(
                    ConnectData(
                        spdyRequestQueue.connection,
                        legyServerInfo,
                        ConnectionType.NONE))
                LOG.info("LegySpdyClient.connected $legyServerInfo")
            } catch(e: IOException) {
                connectException = e
                LOG.info("LegySpdyClient.connect Failed. e=$e")
            }
        }

        val timeUp = System.currentTimeMillis() + timeout
        while (System.currentTimeMillis() < timeUp) {
            if (isConnected()) {
                LOG.debug("LegySpdyClient.connect() connected!")
                return
            }
            if (connectException != null) {
                LOG.info("LegySpdyClient.connectException=$connectException")
                break
            }

            LOG.debug("$this wait until ${DateFormatter.englishFullFormat.format(Date(timeUp))} remain=${timeUp - System.currentTimeMillis()}")
            try {
                Thread.sleep(700)
            } catch (ignored: InterruptedException) {}
        }

        throw IOException("LegySpdyClient.connect() failed")
    }

    override fun getServerInfo(): ServerEndpoint =
        legyServerInfo

    override fun disconnect() {
        spdyRequestQueue.requestClose()
    }

    override fun respond(httpRequest: HttpRequest): HttpResponse {
        CommonUtils.assertNetworkEnabled()
        spdyRequestQueue.startQueue()

        LegyUtil.fixedKey

        val url = httpRequest.url
        // URLs whose second character is 'P' get long-poll settings. Queue setting 10003 is read
        // as seconds and defaults to 3600 when negative. 3600 gives 3,600,000 ms, split into
        // 1,800,000 ms each for connect and read. These requests also get up to 3 attempts and app
        // state headers.
        if (url != null && url.length > 1 && url[1] == 'P') {
            var withoutResponseTimeout = spdyRequestQueue.getSettingValue(10003)
            if (withoutResponseTimeout < 0) {
                withoutResponseTimeout = 60 * 60
            }
            val longPollTimeout = withoutResponseTimeout * 1000

            httpRequest.maxAttempts = 3

            httpRequest.connectTimeout = (longPollTimeout / 2).toLong()
            httpRequest.readTimeout = (longPollTimeout / 2).toLong()

            LegyUtil.addAppStateHeaders(httpRequest, AppRuntime.applicationEventManager.foreground)
        }

        // Fails when there is no queue thread, since the request could not be queued without it.
        val queue = spdyRequestQueue.queueThread ?: throw IOException("queue has been not started")

        queue.queueRequest(httpRequest)

        // If lastError is already set after queueing, the wait is skipped. The wait has no
        // timeout; it ends once the request has a response or an error.
        var error: Throwable? = httpRequest.lastError
        // The wait uses the request's own monitor, which RequestCanceller also relies on when it
        // sets lastError and calls wake. An interrupt ends the wait early.
        if (error == null) {
            synchronized(httpRequest) {
                try {
                    while (!httpRequest.hasResponse() && httpRequest.lastError == null) {
                        (httpRequest as java.lang.Object).wait()
                    }
                } catch (e: InterruptedException) {
                    LOG.logFullException(e, "")
                }
            }

            error = httpRequest.lastError
        }

        // An error that is not an IOException is wrapped in one. The failure is logged in finally
        // as the exception leaves the method.
        if (httpRequest.hasResponse() && error == null) {
            return httpRequest.response
        }
        try {
            throw if (error is IOException) error else IOException(error)
        } finally {
            LOG.errorFormat("SPDY", "Http request failed : $httpRequest")
        }
    }

    override fun sendAsync(req: LegyRequest, callback: ResponseCallback) {

        // Runs send on a background thread. Because of the casts, the callback must be a
        // LegyResponseCallbackHolder, and only IOException is routed to onFailure.
        runInBackground {
            try {
                (callback as LegyResponseCallbackHolder).onResponse(send(req))
            } catch (e: IOException) {
                (callback as LegyResponseCallbackHolder).onFailure(e)
            }

        }
    }

    override fun isConnected(): Boolean =
        spdyRequestQueue.connection.isConnected()

    class RequestCanceller constructor(val httpRequest: HttpRequest) : Cancellable {
        override fun cancel() {
            httpRequest.lastError = CanceledException()
            httpRequest.wake()
        }
    }
}
