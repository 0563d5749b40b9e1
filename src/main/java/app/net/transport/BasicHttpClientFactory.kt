package app.net.transport

import app.legy.http.LegyHttpExecutor
import app.legy.http.Responder
import com.linecorp.linelite.app.module.network.conninfo.ConnInfoServerType

/**
 * Makes the Responder that sends plain HTTP requests to one kind of server (OBS, the CDNs, the
 * gateway); HttpClientPool keeps one per server type.
 */
open class BasicHttpClientFactory {
    fun create(serverType: ConnInfoServerType): Responder {
        return LegyHttpExecutor(serverType)
    }
}
