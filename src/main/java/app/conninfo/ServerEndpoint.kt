/*
 * Describes one server to connect to: security mode, protocol, host, port and a priority.
 * Instances are built through create, because secure, protocol and host are lateinit and must be
 * set before any URL or string is read. getUrl picks https for TLS and http for any other mode.
 */
package app.conninfo

import com.linecorp.linelite.app.module.network.conninfo.ConnInfoProtocol
import com.linecorp.linelite.app.module.network.conninfo.ConnInfoSecure
import com.linecorp.linelite.app.module.network.conninfo.ConnInfoSecure.TLS

class ServerEndpoint {
    lateinit var secure:   ConnInfoSecure
    lateinit var protocol: ConnInfoProtocol
    lateinit var host: String
             var port = 443
             var priority = 1

    /**
     * This ignores secure, so a non-TLS endpoint still gets an https URL here, unlike getUrl.
     */
    val httpsUrl get() = "https://$host:$port"

    val protocolSecure get() = "$protocol-$secure"

    fun getUrl(): String {
        return when (secure) {
            TLS -> "https://$host:$port"
            else -> "http://$host:$port"
        }
    }

    override fun toString(): String {
        return "${protocol}-${secure} $host:$port #$priority"
    }

    companion object {
        fun create(
            secure: ConnInfoSecure,
            protocol: ConnInfoProtocol,
            host: String,
            port: Int,
            priority: Int
        ): ServerEndpoint {
            // port and priority are always overwritten here, so their field defaults apply only to
            // endpoints built directly.
            return ServerEndpoint().also {se ->
                se.secure   = secure
                se.protocol = protocol
                se.host     = host
                se.port     = port
                se.priority = priority
            }

        }
    }
}
