/*
 * Request to the push subscription path whose body is a PushRequestBody and whose StreamConnector
 * takes over the resulting stream.
 */
package app.legy

class PushRequest(val streamConnector: StreamConnector) : LegyRequest("/PUSH/1/subs?m=56") {
    val pushState = PushRequestBody()
}
