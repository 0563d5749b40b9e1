/*
 * Contract for a unit of work that can be run, cancelled and asked whether it was cancelled.
 */
package app.util

interface CancellableTask {
    fun isCancelled(): Boolean
    fun run()
    fun cancel()
}
