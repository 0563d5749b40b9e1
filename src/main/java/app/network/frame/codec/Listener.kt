/*
 * Callback that receives either a list of messages or an exception.
 */
package app.network.frame.codec

interface Listener {
    fun onMessages(messages: List<Any>)
    fun onError(e: java.lang.Exception)
}
