/*
 * Keeps one HttpTransport per ServerType, created lazily from the app's HTTP client on first
 * request and reused afterwards.
 */
package com.linecorp.linelite.app.module.network

import com.linecorp.linelite.app.main.AppComponents
import com.linecorp.linelite.app.module.network.http.HttpTransport

object HttpClientCache {

    private val clients: HashMap<ServerType, HttpTransport> = hashMapOf()

    /**
     * Synchronized so that concurrent first calls for one type create and store a single
     * transport. Entries are never removed.
     */
    @Synchronized
    fun getClient(serverType: ServerType): HttpTransport {
        return clients[serverType] ?: AppComponents.getInstance().getHttpClient()
            .getTransport(serverType)
            .also { clients[serverType] = it }
    }
}
