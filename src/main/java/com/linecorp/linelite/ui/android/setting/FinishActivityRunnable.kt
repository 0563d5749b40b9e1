/*
 * When run, finishes the activity that hosts the listener's QR login fragment.
 */
package com.linecorp.linelite.ui.android.setting

internal class FinishActivityRunnable(private val listener: QrLoginResultListener) : Runnable {
    override fun run() {
        listener.fragment.activity.finish()
    }
}
