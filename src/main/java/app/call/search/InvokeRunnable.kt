/*
 * Wraps a lambda as a Runnable whose run simply calls it.
 */
package app.call.search

class InvokeRunnable(val function: () -> Unit) : Runnable {
    override fun run() = function()
}
