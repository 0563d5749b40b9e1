/*
 * Caches one Responder per server type and builds it through the runtime factory on first request;
 * the lock stops two concurrent callers from building one each for the same type.
 */
package app.net.transport

import app.core.AppRuntime
import app.legy.http.Responder
import com.linecorp.linelite.app.module.network.conninfo.ConnInfoServerType

object HttpClientPool {
    private val clients = HashMap<ConnInfoServerType, Responder>()

    @Synchronized
    @JvmStatic
    fun getClient(serverType: ConnInfoServerType): Responder {
        return clients.getOrPut(serverType) { AppRuntime.httpClientFactory.create(serverType) }
    }
}
