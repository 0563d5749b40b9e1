/*
 * Adapts a no-argument function to Runnable, discarding whatever the function returns.
 */
package app.runnable

class FunctionRunnable(val function : Function0<*>): Runnable {

    override fun run() {
        function.invoke()
    }
}
