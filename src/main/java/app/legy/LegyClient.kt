/*
 * Declares what a connection client provides: connection state, blocking and callback-based
 * sending, disconnecting, enabling, timeout setting and its server endpoint.
 */
package app.legy

import app.conninfo.ServerEndpoint
import java.io.IOException

interface LegyClient {
    fun isConnected(): Boolean

    @Throws(IOException::class)
    fun send(request: LegyRequest): LegyResponse?

    fun sendAsync(request: LegyRequest, responseCallback: ResponseCallback)

    fun disconnect()

    fun setEnabled(enabled: Boolean)

    @Throws(IOException::class)
    fun setTimeout(timeout: Long)

    fun getServerInfo(): ServerEndpoint
}
