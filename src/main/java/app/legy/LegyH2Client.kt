/*
 * Sends requests to one server endpoint through one OkHttp client, either blocking with send() or
 * queued with sendAsync(). The mode comes from useLegyStream() on every call. Stream mode relies
 * on LegyStreamPoller and on push requests tagged with a StreamConnector, which
 * LegyStreamInterceptor takes over. Plain mode keeps a boolean that is set by a probe request in
 * setTimeout(). Each request carries the merged headers from LegyRequest.getHeaders(); non-push
 * requests also carry a RequestDescriptor tag whose clientId is the client's liteHash(). In stream
 * mode, disconnect() drops the client for good, so later sends on this instance throw.
 */
package app.legy

import app.chat.tabs.DevSettings
import app.conninfo.ServerEndpoint
import app.core.AppRuntime
import app.net.transport.LoggingInterceptor
import app.net.transport.OkHttpEventLogger
import app.net.transport.TlsConfig
import app.util.DateFormatter
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.base.util.DevTracer
import com.linecorp.linelite.app.module.network.legy.LegyResponseCallbackHolder
import com.linecorp.linelite.ui.android.liteHash
import java.io.IOException
import java.io.InterruptedIOException
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody

class LegyH2Client(
    private val serverInfo: ServerEndpoint
) : LegyClientBase(serverInfo) {
    /**
     * Set to null by disconnect() in stream mode. After that, send() and sendAsync() throw
     * IOException("LegyH2Client closed.").
     */
    var client: OkHttpClient? = null
    /**
     * In-flight blocking calls from send(), used as a set (every value is ""); calls from
     * sendAsync() are not recorded here.
     */
    val activeCalls = ConcurrentHashMap<Call, String>()
    /**
     * Created last in init, after the client is configured; in stream mode isConnected() reads its
     * streamClient.
     */
    var streamConnector: LegyStreamPoller
    var connected = false

    init {
        // Timeouts are read from DevSettings once, here, so later setting changes do not affect
        // this instance's client.
        this.client = AppRuntime.okHttpClientFactory.create {
            val socketFactory: SSLSocketFactory? = TlsConfig.socketFactory
            val trustManager: X509TrustManager? = TlsConfig.trustManager
            // Custom TLS applies only when both the socket factory and the trust manager exist;
            // otherwise OkHttp's defaults stay.
            if (socketFactory != null && trustManager != null) {
                sslSocketFactory(socketFactory, trustManager)
            }
            connectTimeout(
                DevSettings.okhttpTimeoutSec.get().toLong(),
                TimeUnit.SECONDS
            )
            readTimeout(DevSettings.okhttpTimeoutSec.get().toLong(), TimeUnit.SECONDS)
            writeTimeout(DevSettings.okhttpTimeoutSec.get().toLong(), TimeUnit.SECONDS)
            // Application interceptors run in the order added, outermost first.
            // LegyStreamInterceptor must be a network interceptor because it needs the open
            // connection's codec.
            addInterceptor(TimeoutInterceptor())
            addInterceptor(LegyHeaderInterceptor())
            addInterceptor(LoggingInterceptor())
            addNetworkInterceptor(LegyStreamInterceptor())
            eventListener(OkHttpEventLogger())
        }
        streamConnector = LegyStreamPoller(this)
    }

    @Throws(IOException::class)
    override fun send(req: LegyRequest): LegyResponse {
        val builder: Request.Builder = Request.Builder()
            .url(serverInfo.httpsUrl + req.path)
        for ((key, value) in req.getHeaders()) {
            builder.addHeader(key, value)
        }

        // A push request is tagged with its StreamConnector so LegyStreamInterceptor takes over
        // the stream. That interceptor always ends by throwing, so send() with a PushRequest ends
        // in IOException once the connector returns. Push requests get no RequestDescriptor, so
        // the clientId step below is skipped.
        if (req is PushRequest) {
            builder.tag(StreamConnector::class.java, req.streamConnector)
            builder.post(req.pushState)
        } else {
            val callInfo = RequestDescriptor(callInfo = serverInfo)
            builder.tag(RequestDescriptor::class.java, callInfo)
            // Without both a content type and a body, no body is set and the builder's default GET
            // is used.
            if (req.contentType != null && req.body != null) {
                builder.post(RequestBody.create(MediaType.parse(req.contentType!!), req.body!!))
            }
        }
        val request: Request = builder.build()
        val httpClient = client ?: throw  IOException("LegyH2Client closed.")

        var call: Call? = null
        val response: Response
        try {
            val requestDescriptor: RequestDescriptor? =
                request.tag(RequestDescriptor::class.java)
            // Null for push requests, which carry no RequestDescriptor.
            requestDescriptor?.clientId = httpClient.liteHash()
            call = httpClient.newCall(request)
            // Registered before execute() so the call is visible while it blocks; the finally
            // removes it whether execute() returns or throws.
            activeCalls[call] = ""
            response = call.execute()
            DevTracer.logResponse(response)
        } finally {
            if (call != null) {
                activeCalls.remove(call)
            }
        }

        // bytes() reads the whole body into memory and closes it.
        val body: ResponseBody? = response.body()
        return LegyResponse(
            response.code(),
            body!!.bytes()
        )
    }

    override fun getServerInfo(): ServerEndpoint {
        return serverInfo
    }

    override fun isConnected(): Boolean {
        if (useLegyStream()) {
            return streamConnector.streamClient.isConnected()
        } else {
            return connected
        }
    }

    /**
     * Takes effect only in stream mode with isLegyPing true. It cancels the running call whose
     * path is "/P5", and returns quietly if there is none. It logs the call first: all headers
     * when enableLogHttpHeader is set, otherwise only names starting with "x-" when
     * enableLogLineHeader is set. headers[name] gives the last value for a name, so a repeated
     * header logs that value each time. Logging errors are caught so the cancel still happens.
     */
    override fun setEnabled(isLegyPing: Boolean) {
        if (!useLegyStream()) {
            return
        }
        if (!isLegyPing) {
            return
        }
        val targetCall = client?.dispatcher()?.runningCalls()
            ?.firstOrNull { it.request().url().uri().path == "/P5" }
            ?: return
        val targetRequest = targetCall.request()
        try {
            val dbg = targetRequest.tag(RequestDescriptor::class.java)?.toString() ?: ""
            val logStr = buildString {
                append("[OKHTTP] =!> ${targetRequest.method()} ${targetRequest.url()} $dbg")
                if (DevSettings.enableLogHttpHeader.get()) {
                    val headers = targetRequest.headers()
                    for (i in 0 until headers.size()) {
                        append("\n → ${headers.name(i)}: ${headers[headers.name(i)]}")
                    }
                } else if (DevSettings.enableLogLineHeader.get()) {
                    val headers = targetRequest.headers()
                    for (i in 0 until headers.size()) {
                        if (headers.name(i).startsWith("x-", ignoreCase = true)) {
                            append("\n → ${headers.name(i)}: ${headers[headers.name(i)]}")
                        }
                    }
                }
            }
            LOG.log(LOG.LEVEL.INFO, logStr)
        } catch (t: Throwable) {
            LOG.logFullException(t, "")
        }
        targetCall.cancel()
    }

    /**
     * Acts as connect. In stream mode it resumes the poller and checks every 700 ms until the
     * deadline. For example, with 3000 ms it checks at about 0, 700, 1400, 2100 and 2800 ms, then
     * throws the timeout. In plain mode a throwaway client, using timeoutMillis for all three
     * timeouts, GETs /200 on port 443. A 2xx sets connected; any other code falls through to the
     * timeout exception. Network errors from execute() propagate.
     */
    @Throws(IOException::class)
    override fun setTimeout(timeoutMillis: Long) {
        if (useLegyStream()) {
            streamConnector.resume("LegyH2Client.connect()")
            val startTimeMillis = System.currentTimeMillis()
            val waitUtil = startTimeMillis + timeoutMillis
            while (System.currentTimeMillis() < waitUtil) {
                if (this.isConnected()) {
                    LOG.log(LOG.LEVEL.DEBUG, "LegyH2Client.connect() connected!")
                    return
                }
                val err = streamConnector.lastError
                // Only an error recorded after this attempt started counts, so a stale error from
                // an earlier attempt does not end the wait.
                if (err != null && startTimeMillis < streamConnector.lastErrorTime) {
                    throw IOException(err)
                }
                val msg = "$this wait until ${
                    DateFormatter.englishFullFormat.format(Date(waitUtil))
                } remain=${waitUtil - System.currentTimeMillis()}"
                LOG.log(LOG.LEVEL.DEBUG, msg)
                try {
                    Thread.sleep(700)
                } catch (e: InterruptedException) {
                    // Restores the interrupt flag before turning the interrupt into an IOException
                    // subtype.
                    Thread.currentThread().interrupt()
                    throw InterruptedIOException("LegyH2Client.connect() interrupted")
                }
            }
        } else {
            val httpClient = AppRuntime.okHttpClientFactory.create {
                connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                writeTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                addInterceptor(LoggingInterceptor())
            }
            val res = httpClient.newCall(
                Request.Builder().url("https://" + serverInfo.host + ":443/200").build()
            ).execute()
            // isSuccessful depends only on the status code, so closing first is fine.
            res.close()
            if (res.isSuccessful) {
                connected = true
                return
            }
        }
        throw IOException("LegyH2Client.connect() timeout")
    }

    /**
     * Evaluated on every call, not cached, so each method follows the current account setting.
     */
    fun useLegyStream(): Boolean {
        return AppRuntime.lineAccountInfo.isLegyStreamEnabled()
    }

    /**
     * Both modes cancel queued and running calls. Only stream mode also stops the poller and
     * discards the client, after which send() and sendAsync() throw; in plain mode the client is
     * kept for reuse.
     */
    override fun disconnect() {
        if (useLegyStream()) {
            streamConnector.stop()
            client?.dispatcher()?.cancelAll()
            client = null
        } else {
            client?.dispatcher()?.cancelAll()
        }
    }

    /**
     * Unlike send(), this has no PushRequest branch and does not track the call in activeCalls.
     * The canceller is stored before enqueue() so the caller can abort at once.
     */
    override fun sendAsync(req: LegyRequest, responseCallback: ResponseCallback) {
        val httpClient = client ?: throw  IOException("LegyH2Client closed.")
        val builder: Request.Builder = Request.Builder()
            .url(serverInfo.httpsUrl + req.path)
        for ((key, value) in req.getHeaders()) {
            builder.addHeader(key, value)
        }
        if (req.contentType != null && req.body != null) {
            builder.post(RequestBody.create(MediaType.parse(req.contentType!!), req.body!!))
        }
        val callInfo = RequestDescriptor(callInfo = serverInfo)
        builder.tag(RequestDescriptor::class.java, callInfo)
        val request: Request = builder.build()
        request.tag(RequestDescriptor::class.java)?.clientId = httpClient.liteHash()
        val call: Call = httpClient.newCall(request)
        req.canceller = CallCanceller(call)
        call.enqueue(CallbackAdapter(responseCallback))
    }

    /**
     * Both callbacks cast to LegyResponseCallbackHolder, so the ResponseCallback passed in must be
     * one. They run on OkHttp's dispatcher threads.
     */
    class CallbackAdapter(private val callback: ResponseCallback) : Callback {

        override fun onFailure(call: Call, e: IOException) {
            (callback as LegyResponseCallbackHolder).onFailure(e)
        }

        override fun onResponse(call: Call, response: Response) {
            // A missing body yields a LegyResponse with a null body rather than an exception.
            val body: ResponseBody? = response.body()
            (callback as LegyResponseCallbackHolder).onResponse(
                LegyResponse(
                    response.code(),
                    body?.bytes()
                )
            )
        }
    }

    class CallCanceller(private val call: Call) : Cancellable {
        override fun cancel() {
            call.cancel()
        }
    }
}
