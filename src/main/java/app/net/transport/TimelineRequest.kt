/*
 * Builds a timeline API call from a command, an optional JSON body and query parameters, sends it
 * over one of two transports, and parses the reply bytes into a TimelineResponse. The default path
 * sends to the command's proxy URI through the shared legy client and takes only the encoded query
 * from a URL built on the command's API server. The okhttp path sends to the command's full URL
 * instead. Both paths attach the same headers, and command must be set before either path runs.
 */
package app.net.transport

import org.json.JSONObject
import app.core.AppRuntime
import app.legy.LegyHeaders
import app.legy.LegyRequest
import app.timeline.TimelineService
import com.linecorp.linelite.app.module.network.TimelineApiCommand
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import java.util.HashMap
import java.util.Hashtable
import java.util.Locale

/**
 * Timeline API request
 */
class TimelineRequest {
    /**
     * Both execute paths read this, so calling execute before setCommand throws an
     * uninitialized-property error.
     */
    lateinit var command: TimelineApiCommand
    var body: JSONObject? = null

    constructor()

    /** A request that posts body as JSON; null sends none (a GET on the okhttp path). */
    constructor(body: JSONObject?) {
        this.body = body
    }
    /**
     * Entries become query parameters in the map's iteration order, so their order in the URL is
     * not fixed.
     */
    var queryParams: HashMap<String, String> = hashMapOf<String, String>()

    /**
     * Builds a new table on every call from the current token, mid and region, so changes made
     * elsewhere show up in the next request.
     */
    fun headers(): Hashtable<String, String> {
        val headers = Hashtable<String, String>()
        headers["X-Line-ChannelToken"] = TimelineService.getChannelToken()
        headers["X-Line-Mid"] = AppRuntime.lineAccountInfo.getAuthMid()
        headers["X-Line-Application"] = LegyHeaders.getInstance().getApplicationHeader()
        // Locale toString gives forms like en_US, which is sent as en_us.
        headers["X-Line-AcceptLanguage"] = Locale.getDefault().toString().lowercase(Locale.getDefault())
        headers["X-Line-Signup-Region"] = AppRuntime.lineAccountInfo.getRegion().lowercase(Locale.getDefault())
        return headers
    }
    @JvmName("useCommand")
    fun setCommand(command: TimelineApiCommand) {
        this.command = command
    }

    @JvmName("useBody")
    fun setBody(body: JSONObject?) {
        this.body = body
    }

    @JvmName("queryParamMap")
    fun getQueryParams(): HashMap<String, String> = queryParams

    companion object {

        /**
         * The same, tried up to attempts times; the last failure is thrown.
         */
        fun execute(r: TimelineRequest, useOkHttp: Boolean, attempts: Int): TimelineResponse {
            // Only an IOException causes a retry; any other exception escapes on the first try.
            // The loop runs at least once, so attempts=0 still sends once, and attempts=3 sends at
            // most three times and rethrows the third failure.
            var last: Exception? = null
            for (i in 0 until maxOf(attempts, 1)) {
                try {
                    return execute(r, useOkHttp)
                } catch (e: java.io.IOException) {
                    last = e
                }
            }
            throw last!!
        }

        fun execute(r: TimelineRequest, useOkHttp: Boolean = false): TimelineResponse {
            return if (useOkHttp) {
                execute_okhttp(r)
            } else {
                var url: String

                url = r.command.getProxyUri()

                // The API server URL only serves as a base for encoding the parameters; its host
                // and path never reach the sent URL.
                var httpUrl: HttpUrl? = HttpUrl.parse(r.command.apiServer.get())
                val urlBuilder = httpUrl!!.newBuilder()
                for (aQueryParams in r.queryParams) {
                    urlBuilder.addQueryParameter(aQueryParams.key, aQueryParams.value)
                }
                httpUrl = urlBuilder.build()
                // For example, params {a=1} give proxyUri?a=1; with no params the proxy URI is
                // sent unchanged.
                if (httpUrl.querySize() > 0) {
                    url += "?" + httpUrl.encodedQuery()
                }

                val request = LegyRequest(url)
                for ((key, value) in r.headers()) {
                    request.setHeader(key, value)
                }
                val requestBody = r.body
                if (requestBody != null) {
                    request.setBody("application/json", requestBody.toString().toByteArray(charset("utf-8")))
                }
                val client = AppRuntime.legyClient
                val response = client.send(request)
                // A null response or body fails here with a NullPointerException instead of
                // reaching parse.
                return TimelineResponse.parse(response?.body!!)
            }
        }

        private fun execute_okhttp(r: TimelineRequest): TimelineResponse {
            val requestBuilder = Request.Builder()
            var httpUrl: HttpUrl? = HttpUrl.parse(r.command.getUrl())
            val urlBuilder = httpUrl!!.newBuilder()
            for (aQueryParams in r.queryParams) {
                urlBuilder.addQueryParameter(aQueryParams.key, aQueryParams.value)
            }
            httpUrl = urlBuilder.build()
            requestBuilder.url(httpUrl.toString())
            for ((key, value) in r.headers()) {
                requestBuilder.addHeader(key, value)
            }
            val requestBody = r.body
            // The request is posted only when a body exists; otherwise the builder's default GET
            // is used.
            if (requestBody != null) {
                requestBuilder.post(RequestBody.create(MediaType.parse("application/json"), requestBody.toString()))
            }
            val request = requestBuilder.build()
            val retval = AppRuntime.okHttpClientFactory.client().newCall(request).execute().body()
            return TimelineResponse.parse(retval!!.bytes())
        }
    }
}
