/*
 * Logs OkHttp call lifecycle events: call start and end, DNS, connect, TLS and connection
 * acquire/release. All events pass through logEvent, which writes under the OKHTTP_EVENT tag and
 * appends the request's LegyRequestTag. Routine events are written only while the connection-log
 * dev flag is on. The callFailed and connectFailed events are forced through regardless, with the
 * exception and request included, so failures are recorded even with logging off.
 */
package com.linecorp.linelite.app.module.network

import com.linecorp.linelite.app.main.settings.DevFlags
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.network.http.client.LegyRequestTag
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import okhttp3.Call
import okhttp3.Connection
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.Protocol

class OkHttpEventLogger : EventListener() {

    override fun callStart(call: Call) {
        logEvent(call, "callStart()", false)
    }

    /**
     * Forced log: the whole call failed, and the message includes the exception and the request.
     */
    override fun callFailed(call: Call, ioe: IOException) {
        logEvent(call, "callFailed() ioe=$ioe req=${call.request()}", true)
    }

    override fun callEnd(call: Call) {
        logEvent(call, "callEnd()", false)
    }

    override fun dnsStart(call: Call, domainName: String) {
        logEvent(call, "dnsStart() $domainName", false)
    }

    override fun dnsEnd(call: Call, domainName: String, inetAddressList: MutableList<InetAddress>) {
        logEvent(call, "dnsEnd() $domainName", false)
    }

    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        logEvent(call, "connectStart() $inetSocketAddress $proxy", false)
    }

    override fun secureConnectStart(call: Call) {
        logEvent(call, "secureConnectStart()", false)
    }

    override fun secureConnectEnd(call: Call, handshake: Handshake?) {
        logEvent(call, "secureConnectEnd() $handshake", false)
    }

    override fun connectEnd(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?
    ) {
        logEvent(call, "connectEnd() $inetSocketAddress $proxy $protocol", false)
    }

    /**
     * Forced log: one connection attempt failed. The message carries the address, proxy, protocol,
     * exception and request.
     */
    override fun connectFailed(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?,
        ioe: IOException
    ) {
        logEvent(call, "connectFailed() $inetSocketAddress $proxy $protocol ioe=$ioe req=${call.request()}", true)
    }

    override fun connectionAcquired(call: Call, connection: Connection) {
        logEvent(call, "connectionAcquired() $connection", false)
    }

    override fun connectionReleased(call: Call, connection: Connection) {
        logEvent(call, "connectionReleased() $connection", false)
    }

    /**
     * force bypasses the dev flag. The tag lookup appends null when the request has no
     * LegyRequestTag attached, because OkHttp's tag(Class) returns null then.
     */
    private fun logEvent(call: Call, message: String, force: Boolean) {
        if (DevFlags.enableOkhttpConnectionLog.value || force) {
            LOG.log("OKHTTP_EVENT", message + " " + call.request().tag(LegyRequestTag::class.java))
        }
    }
}
