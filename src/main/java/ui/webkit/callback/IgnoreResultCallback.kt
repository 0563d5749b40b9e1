package ui.webkit.callback

import android.webkit.ValueCallback

object IgnoreResultCallback : ValueCallback<Any?> {
    override fun onReceiveValue(resultObject: Any?) {
        // The result must be Boolean or null; any other type throws ClassCastException.
        val ignore = resultObject as Boolean?
    }
}
