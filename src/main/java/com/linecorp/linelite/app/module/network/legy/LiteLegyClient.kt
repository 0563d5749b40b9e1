/*
 * Implements LegyClient by passing each call to whatever client AppRuntime.legyConnectionManager
 * holds at that moment. send, sendAsync and setTimeout first ask the manager to establish a
 * connection. send blocks on the calling thread. sendAsync does its establish and send inside
 * runInBackground and reports a missing connection to the callback instead of throwing.
 * getStreamClient reaches the LegyStreamClient only through a LegyH2Client connection.
 */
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

class LiteLegyClient : LegyClient {
    override fun send(req: LegyRequest): LegyResponse {
        val app = AppRuntime
        val manager = app.legyConnectionManager
        // If the manager still has no client after establish, the call fails with IOException.
        manager.establish("call() " + req.path)
        val h2Client = manager.client
        return h2Client?.send(req)
                ?: throw IOException("LiteLegyClient.call() Legy NOT Connected")
    }

    /**
     * With no current connection this does nothing; it never establishes one.
     */
    override fun setEnabled(enabled: Boolean) {
        getConnection()?.setEnabled(enabled)
    }

    override fun getServerInfo(): ServerEndpoint {
        return getConnection()?.getServerInfo() ?: throw NotImplementedError(
                "An operation is not implemented: " + "not implemented")
    }

    /**
     * Connects through the connection manager, which finds the best server itself and waits as
     * long as it takes; the timeout is not used.
     */
    override fun setTimeout(timeout: Long) {
        AppRuntime.legyConnectionManager.establish("LiteLegyClient.setTimeout()")
    }

    override fun disconnect() {
        throw NotImplementedError(
                "An operation is not implemented: " + "not implemented")
    }

    /**
     * Returns the manager's current client without connecting, so it is null while no connection
     * exists.
     */
    fun getConnection(): LegyClient? {
        val app = AppRuntime
        val legyConnectionManager = app.legyConnectionManager
        return legyConnectionManager.client
    }

    override fun sendAsync(req: LegyRequest, callback: ResponseCallback) {
        runInBackground {
            val app = AppRuntime
            app.legyConnectionManager
                    .establish("request() " + req.path)
            val connection = getConnection()
            connection?.sendAsync(req, callback)
                    ?: (callback as LegyResponseCallbackHolder).onFailure(
                    IOException("LiteLegyClient.request() Legy NOT Connected"))
        }
    }

    fun getStreamClient(): LegyStreamClient? {
        // Null when there is no connection or the connection isn't a LegyH2Client.
        val connection = getConnection() as? LegyH2Client
        return connection?.streamConnector?.streamClient
    }

    /**
     * Needs both a current client and that client reporting itself connected; unlike send, it
     * never calls establish.
     */
    override fun isConnected(): Boolean {
        val connection = getConnection()
        return connection != null && connection.isConnected()
    }
}
