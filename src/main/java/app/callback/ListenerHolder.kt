/*
 * Holds one static ResultCallback; setListener replaces it, and null clears it.
 */
package app.callback

object ListenerHolder {
    @JvmField
    var listener: ResultCallback? = null

    /** Replaces the held listener. */
    @JvmStatic
    fun setListener(listener: ResultCallback?) {
        this.listener = listener
    }
}
