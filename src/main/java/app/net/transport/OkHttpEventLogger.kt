/*
 * Logs OkHttp call lifecycle events, covering call, DNS, connect, TLS and connection acquire and
 * release, by routing every override through logEvent. Routine events are written only while the
 * developer connection-log setting is on. callFailed and connectFailed pass err=true, which
 * bypasses that setting, and they append the exception and the full request. Each entry carries
 * the request's RequestDescriptor tag, which links it to the app-level request.
 */
package app.net.transport

import app.chat.tabs.DevSetting
import app.legy.RequestDescriptor
import com.linecorp.linelite.app.module.base.log.LOG
import okhttp3.Call
import okhttp3.Connection
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.Protocol
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy

class OkHttpEventLogger : EventListener() {

    /**
     * err is true only from the two failure callbacks.
     */
    fun logEvent(call: Call, event: String, err: Boolean) {
        if (DevSetting.ENABLE_OKHTTP_CONNECTION_LOG.get() || err) {
            // A request built without a RequestDescriptor tag prints null in this slot.
            LOG.debugFormat("OKHTTP_EVENT", "$event ${call.request().tag(RequestDescriptor::class.java)}")
        }
    }

    override fun callEnd(call: Call) {
        logEvent(call, "callEnd()", false)
    }

    override fun callFailed(call: Call, ioe: IOException) {
        logEvent(call, "callFailed() ioe=$ioe req=${call.request()}", true)
    }

    override fun callStart(call: Call) {
        logEvent(call, "callStart()", false)
    }

    override fun connectEnd(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?) {
        logEvent(call, "connectEnd() $inetSocketAddress $proxy $protocol", false)
    }

    override fun connectFailed(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?, ioe: IOException) {
        logEvent(call, "connectFailed() $inetSocketAddress $proxy $protocol ioe=$ioe req=${call.request()}", true)
    }

    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        logEvent(call, "connectStart() $inetSocketAddress $proxy", false)
    }

    override fun connectionAcquired(call: Call, connection: Connection) {
        logEvent(call, "connectionAcquired() $connection", false)
    }

    override fun connectionReleased(call: Call, connection: Connection) {
        logEvent(call, "connectionReleased() $connection", false)
    }

    override fun dnsEnd(call: Call, domainName: String, inetAddressList: MutableList<InetAddress>) {
        // Only the queried name is logged, not the resolved addresses.
        logEvent(call, "dnsEnd() $domainName", false)
    }

    override fun dnsStart(call: Call, domainName: String) {
        logEvent(call, "dnsStart() $domainName", false)
    }

    override fun secureConnectEnd(call: Call, handshake: Handshake?) {
        logEvent(call, "secureConnectEnd() $handshake", false)
    }

    override fun secureConnectStart(call: Call) {
        logEvent(call, "secureConnectStart()", false)
    }
}
