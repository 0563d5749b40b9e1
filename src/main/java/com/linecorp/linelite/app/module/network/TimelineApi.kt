/*
 * Sends timeline, notice and analytics requests through the cached transports. Each call asks
 * isSpdySupported to choose between the SPDY and plain HTTP transport. It then builds an
 * HttpRequest with its headers and returns the response body, raw or parsed.
 */
package com.linecorp.linelite.app.module.network

import com.linecorp.linelite.app.main.channel.TimelineService
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.base.util.StringUtils
import app.legy.http.HttpRequest
import app.legy.http.HttpResponse
import com.linecorp.linelite.app.module.network.http.HttpTransport
import java.nio.charset.Charset
import java.util.Hashtable
import java.util.Vector

object TimelineApi {

    private var logPath = "/vl/log"
    private var lnPath = "/ln"
    private var apiVersion = "/v1"
    private var linePath = "/line"

    /**
     * Fetching the SPDY transport through the cache creates it if absent. Its statistics then
     * report whether its socket is connected.
     */
    private fun isSpdySupported(): Boolean {
        val socketClient = HttpClientCache.getClient(ServerType.TYPE_LEGY_SPDY).statistics
        return socketClient.isConnected
    }

    @JvmStatic
    fun sendAnalytics(analyticsData: ByteArray): HttpResponse {
        val serverType = if (isSpdySupported()) {
            ServerType.TYPE_LEGY_SPDY
        } else {
            ServerType.TYPE_LEGY_HTTP
        }
        val client: HttpTransport = HttpClientCache.getClient(serverType)
        val headers = Hashtable<Any?, Any?>().apply {
            put("Content-Type", "application/octet-stream")
        }
        return client.execute(HttpRequest("POST", logPath, headers, analyticsData))
    }

    @JvmStatic
    fun fetchNotices(
        platformName: String,
        userAgent: String,
        notificationLocalRv: Long,
        noticeTimestamp: Long,
    ): ByteArray? {
        val sb = StringBuilder()
        // The base path is "/ln/v1/line/" plus the platform name.
        sb.append(lnPath).append(apiVersion).append(linePath)
        sb.append("/").append(platformName)
        val parameters = Vector<String>()
        // A zero argument means the parameter is omitted. For "android" with rv 5 and timestamp 0,
        // the path is "/ln/v1/line/android?notificationLocalRv=5".
        if (0L != notificationLocalRv) {
            parameters.addElement("notificationLocalRv=$notificationLocalRv")
        }
        if (0L != noticeTimestamp) {
            parameters.addElement("noticeTimestamp=$noticeTimestamp")
        }
        if (parameters.size > 0) {
            sb.append("?")
            sb.append(StringUtils.join(parameters, "&"))
        }
        val headers = Hashtable<Any?, Any?>().apply {
            put("User-Agent", userAgent)
            put("Accept", "application/json")
        }
        val response = HttpClientCache.getClient(
            if (isSpdySupported()) {
                ServerType.TYPE_LEGY_SPDY
            } else {
                ServerType.TYPE_LEGY_HTTP
            }
        ).execute(HttpRequest("GET", sb.toString(), headers))
        // Returns null when the transport gives no response.
        return response?.body
    }

    @JvmStatic
    fun sendRequest(apiRequest: TimelineApiRequest): TimelineApiResponse {

        // Logs only whether a channel token exists, never its value.
        LOG.debug("TIMELINE accessToken=" + (if (TimelineService.getChannelToken() == null) "null" else "<redacted>"))
        val serverType = if (isSpdySupported()) {
            ServerType.TYPE_LEGY_SPDY
        } else {
            ServerType.TYPE_LEGY_HTTP
        }
        val client: HttpTransport = HttpClientCache.getClient(serverType)
        val headers = TimelineApiRequest.defaultHeaders()
        // A request with no JSON body is sent as GET. Otherwise the body is POSTed as UTF-8 JSON,
        // and Content-Type is set only for that case.
        val httpRequest =
            if (apiRequest.getJsonBody() == null) {
                HttpRequest("GET", apiRequest.buildUrl(), headers)
            } else {
                headers.put("Content-Type", "application/json")
                HttpRequest("POST", apiRequest.buildUrl(), headers,
                    apiRequest.getJsonBody().toString().toByteArray(Charset.forName(
                        "utf-8")))
            }
        return ApiResponseParser.parse(client.execute(httpRequest).body)
    }
}
