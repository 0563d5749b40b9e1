package app.register

/**
 * Runnable wrapper for a function block
 */
internal class BlockRunnable(val block: () -> Any) : Runnable {
    /**
     * The block's return value is discarded.
     */
    override fun run() {
        block()
    }
}
