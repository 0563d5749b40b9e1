package app.conninfo

/**
 * Registration runs in the base init, before any subclass property initializers, so invalidate can
 * be called on a partly built object.
 */
abstract class ConnInfoListener {

    init {
        // Registers so cached values are dropped whenever new connection info is stored
        synchronized(ConnInfoStore.listeners) {
            ConnInfoStore.listeners.add(this@ConnInfoListener)
        }
    }

    /**
     * Called while the listeners lock is held, so it must not block or create new listeners during
     * iteration.
     */
    abstract fun invalidate()
}
