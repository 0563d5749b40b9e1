/*
 * Closes the QR login screen by finishing the activity that hosts the listener's fragment.
 */
package com.linecorp.linelite.ui.android.setting

internal class QrCodeLoginFinishRunnable(
        private val listener: QrLoginResultListener
) : Runnable {

    override fun run() {
        listener.fragment.activity.finish()
    }

}
