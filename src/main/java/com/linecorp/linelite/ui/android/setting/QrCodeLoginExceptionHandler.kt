/*
 * Invoked as a function, it finishes the activity hosting the listener's fragment.
 */
package com.linecorp.linelite.ui.android.setting

class QrCodeLoginExceptionHandler(private val listener: QrLoginResultListener): () -> Unit{
    override fun invoke() {
        // finish activity
        listener.fragment.activity.finish()
    }
}
