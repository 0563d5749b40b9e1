/*
 * Wraps a Kotlin lambda as a Runnable so it can be passed as a dialog callback.
 */
package com.linecorp.linelite.ui.android.setting

internal class FunctionRunnable(private val body: () -> Unit) : Runnable {

    override fun run() = body()

}
