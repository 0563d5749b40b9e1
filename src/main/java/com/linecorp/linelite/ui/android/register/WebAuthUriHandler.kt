/*
 * Acts on the URI returned from the registration web view by its authority. A null URI or any
 * unlisted authority does nothing.
 */
package com.linecorp.linelite.ui.android.register

import android.net.Uri
import app.ui.dialog.LoggingResultCallback as LoggingCallback
import app.locale.xlt.XltMessageLoader
import app.ui.bitmap.UiUtil
import com.linecorp.linelite.app.main.LineApplication
import app.runnable.FunctionRunnable

class WebAuthUriHandler(private val callback: WebAuthDetailsCallback) : LoggingCallback() {

    override fun onUriReady(uri: Uri?) {
        when (uri?.authority) {
            "accepted" -> {
                // This branch mirrors the SAME_DEVICE branch of VerifyPhoneResultCallback, using
                // the same message and the same migrate action.
                if (LineApplication.isLineInstalled()) {
                    UiUtil.showOkDialog(callback.context, XltMessageLoader.getMessage(337), FunctionRunnable(callback.migrate))
                } else {
                    callback.migrate()
                }
            }

            "fatalError" -> {
                // Ends the registration activity without running migrate.
                callback.activity.finish()
            }
        }
    }
}
