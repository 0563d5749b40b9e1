/*
 * A no-argument function object that replaces the shared LiteLegyClient.client. It builds a new
 * client with createLegacyClient, then logs the client's identity and its connect, read and write
 * timeouts in milliseconds. Each call makes a fresh client, so code that kept the old instance
 * keeps using it.
 */
package com.linecorp.linelite.app.module.network.http.client

import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.network.NetworkClients
import com.linecorp.linelite.ui.android.toHexIdentity

internal object NewClientCreatedLogger : () -> Unit {
    override fun invoke() = logNewClient()

    fun logNewClient() {
        LiteLegyClient.client = NetworkClients().createLegacyClient()
        LOG.a(
            "OKHTTP",
            "new client created. " +
                "clinet=${LiteLegyClient.client.toHexIdentity()} " +
                "ct=${LiteLegyClient.client.connectTimeoutMillis()} " +
                "rt=${LiteLegyClient.client.readTimeoutMillis()} " +
                "wt=${LiteLegyClient.client.writeTimeoutMillis()}"
        )
    }
}
