/*
 * Adapts a no-argument Kotlin lambda to Runnable, invoking it on each run.
 */
package com.linecorp.linelite.ui.android.setting

internal class CallbackRunnable(private val callback: () -> Unit) : Runnable {

    override fun run() {
        callback.invoke()
    }
}
