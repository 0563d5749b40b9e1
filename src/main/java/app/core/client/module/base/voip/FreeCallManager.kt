package app.core.client.module.base.voip

/**
 * Keeps the debug text of the running one-to-one call; FreeCallSession rebuilds it on every
 * calling timer tick.
 */
object FreeCallManager {
    @Volatile
    private var debugInfo: String = ""

    @JvmStatic
    fun setDebugInfo(info: String) {
        debugInfo = info
    }
}
