/*
 * Adapts a Kotlin function to Runnable, dropping its return value.
 */
package app.call.type

class RunnableAdapter(private val function: () -> Any) : Runnable {

    override fun run() {
        function()
    }
}
