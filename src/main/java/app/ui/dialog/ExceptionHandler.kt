/*
 * Receives a failure together with a Context; ExceptionHandlingTask reports errors through it.
 */
package app.ui.dialog

import android.content.Context

interface ExceptionHandler {
    fun handleError(context: Context, exception: Exception)
}
