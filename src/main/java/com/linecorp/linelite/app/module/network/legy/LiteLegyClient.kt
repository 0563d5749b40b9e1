package com.linecorp.linelite.app.module.network.legy

import app.core.AppRuntime
import app.conninfo.ServerEndpoint
import app.legy.LegyClient
import app.legy.LegyH2Client
import app.legy.LegyRequest
import app.legy.LegyResponse
import app.legy.ResponseCallback
import com.linecorp.linelite.ui.android.runInBackground
import java.io.IOException

/**
 * Delegates to the connection manager's current client. A connection is established first for call
 * and request.
 */
class LiteLegyClient : LegyClient {
    override fun call(req: LegyRequest): LegyResponse {
        val app = AppRuntime.instance
        val manager = app.getLegyConnectionManager()
        // If the manager still has no client after establish2, the call fails with IOException.
        manager.establish2("call() " + req.path)
        val h2Client = manager.client
        return h2Client?.call(req)
                ?: throw IOException("LiteLegyClient.call() Legy NOT Connected")
    }

    override fun setEnabled(enabled: Boolean) {
        getConnection()?.setEnabled(enabled)
    }

    /**
     * Without a connection this throws NotImplementedError instead of returning a value.
     */
    override fun getServerInfo(): ServerEndpoint {
        return getConnection()?.getServerInfo() ?: throw NotImplementedError(
                "An operation is not implemented: " + "not implemented")
    }

    override fun disconnect() {
        throw NotImplementedError(
                "An operation is not implemented: " + "not implemented")
    }

    fun getConnection(): LegyClient? {
        val app = AppRuntime.instance
        val legyConnectionManager = app.getLegyConnectionManager()
        return legyConnectionManager.client
    }

    override fun request(req: LegyRequest, callback: ResponseCallback) {
        // Runs off the caller's thread and reports a missing connection through the callback
        // instead of throwing. The callback must be a LegyResponseCallbackHolder, or the cast
        // throws.
        runInBackground {
            val app = AppRuntime.instance
            app.getLegyConnectionManager()
                    .establish2("request() " + req.path)
            val connection = getConnection()
            connection?.request(req, callback)
                    ?: (callback as LegyResponseCallbackHolder).onFailure(
                    IOException("LiteLegyClient.request() Legy NOT Connected"))
        }
    }

    /**
     * Null unless the current connection is a LegyH2Client that has a stream connector.
     */
    fun getClient(): LegyStreamClient? {
        val connection = getConnection() as? LegyH2Client
        return connection?.streamConnector?.streamClient
    }

    override fun isConnected(): Boolean {
        val connection = getConnection()
        return connection != null && connection.isConnected()
    }
}
