/*
 * Adapts a Kotlin function to Runnable; run simply invokes it.
 */
package app.call.search

class FunctionRunnable(private val action: () -> Unit) : Runnable {
    override fun run() {
        action()
    }
}
