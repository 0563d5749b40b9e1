/*
 * A Runnable that runs execute and hands any Exception it throws, together with the stored
 * context, to the exception handler.
 */
package app.ui.dialog

import android.content.Context
import java.io.IOException

abstract class ExceptionHandlingTask(@JvmField val context: Context, val exceptionHandler: ExceptionHandler) : Runnable {
    @Throws(IOException::class)
    abstract fun execute()

    override fun run() {
        try {
            execute()
        } catch (e: Exception) {
            exceptionHandler.handleError(context, e)
        }
    }
}
