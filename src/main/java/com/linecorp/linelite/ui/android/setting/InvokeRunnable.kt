/*
 * Public Runnable wrapper whose every run invokes the supplied lambda once.
 */
package com.linecorp.linelite.ui.android.setting

class InvokeRunnable(private val callback: () -> Unit) : Runnable {

    override fun run() {
        callback.invoke()
    }
}
