/*
 * Shared ValueCallback that accepts a nullable Boolean result and does nothing with it.
 */
package ui.webkit.callback

import android.webkit.ValueCallback

object IgnoreResultCallback : ValueCallback<Boolean?> {
    override fun onReceiveValue(resultObject: Boolean?) {
        val ignore = resultObject as Boolean?
    }
}
