/*
 * Adapts a Kotlin no-argument function into a Runnable that calls it.
 */
package app.call.search

class ActionRunnable(val function: Function0<Unit>) : Runnable {

    override fun run() {
        function.invoke()
    }

}
