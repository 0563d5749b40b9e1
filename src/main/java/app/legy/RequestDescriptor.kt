/*
 * Carries a request's uri, client id and endpoint, with a unique requestId taken from
 * RequestIdCounter unless one is passed in.
 */
package app.legy

import app.conninfo.ServerEndpoint

class RequestDescriptor(
    var uri: String = "",
    var clientId: String = "",
    var callInfo: ServerEndpoint? = null,
    payload: ByteArray? = null,
    val requestId: Int = synchronized(RequestIdCounter) {++RequestIdCounter.lastId}
) {
    // Example: id 3, client "abc", blank uri, no endpoint gives "[rid=3 cid=abc ci=null]".
    override fun toString() : String = buildString {
        append("[rid=").append(requestId)
            .append(" cid=").append(clientId)
        if (!uri.isBlank()) append(" uri=").append(uri)
        append(" ci=").append(callInfo?.protocolSecure)
        append("]")
    }
}
