/*
 * Builds a /ln/v1/line/<platform> path with optional query parameters and sends it through the
 * runtime Legy client with the given User-Agent and a JSON Accept header. It returns the response
 * body bytes.
 */
package app.net.transport

import app.core.AppRuntime
import app.legy.LegyRequest
import app.util.StringUtil
import java.util.Vector

object RequestPathBuilder {
    fun buildUriBytes(platformName: String, userAgent: String, notificationLocalRv: Long, noticeTimestamp: Long): ByteArray? {
        val builder = StringBuilder()
            .append("/ln")
            .append("/v1")
            .append("/line")
            .append("/")
            .append(platformName)

        val params = Vector<String>()
        
        // A zero value leaves its parameter out; with both set to nonzero values the query is, for
        // example, ?notificationLocalRv=5&noticeTimestamp=7, always in that order.
        if (0L != notificationLocalRv) {
            params.addElement("notificationLocalRv=$notificationLocalRv")
        }
        if (0L != noticeTimestamp) {
            params.addElement("noticeTimestamp=$noticeTimestamp")
        }

        if (params.isNotEmpty()) {
            builder.append("?").append(StringUtil.join(params, "&"))
        }

        val uri = builder.toString()
        val request = LegyRequest(uri).apply {
            setHeader("User-Agent", userAgent)
            setHeader("Accept", "application/json")
        }

        return AppRuntime.legyClient.send(request).body
    }
}
