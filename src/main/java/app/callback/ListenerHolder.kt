package app.callback

/**
 * A single global slot: assignment replaces the previous listener, and it stays null until set.
 */
object ListenerHolder {
    @JvmField
    var listener: ResultCallback? = null
}
