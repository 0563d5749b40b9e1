/*
 * Reacts to the outcome of a QR code login started from the fragment it holds. On success it shows
 * a confirmation dialog whose callback finishes the activity. On failure every path shows a dialog
 * whose callback runs the same handler, which also finishes the activity.
 */
package com.linecorp.linelite.ui.android.setting

import com.linecorp.linelite.app.module.base.util.Callback2
import app.ui.bitmap.UiUtil as UIUtil
import com.linecorp.linelite.ui.android.strings.UiStrings
import app.rpc.result.ErrorCode
import app.rpc.result.ErrorInfo as TalkException

class QrLoginResultListener(fragment: QrCodeLoginFragmentOld) : Callback2 {
    internal val fragment: QrCodeLoginFragmentOld = fragment

    override fun onResult(o: Any?) {
        UIUtil.showConfirmDialog(fragment.activity, UiStrings.loginSuccessMessage, FinishActivityRunnable(this))
    }

    override fun onFailure(ex: Throwable) {
        val exceptionResultHandler: () -> Unit = { fragment.activity.finish() }
        // Only ErrorInfo failures get code-specific messages: NOT_READY uses the expired-QR text,
        // INVALID_PIN_CODE the login-failed text, and any other code a generic error dialog.
        if (ex is TalkException) {
            val showErrorDialog = when (ex.code) {
                ErrorCode.NOT_READY -> UIUtil.showConfirmDialog(fragment.activity, UiStrings.qrExpiredMessage, InvokeRunnable(exceptionResultHandler))
                ErrorCode.INVALID_PIN_CODE -> UIUtil.showConfirmDialog(fragment.activity, UiStrings.loginFailedMessage, InvokeRunnable(exceptionResultHandler))
                else -> UIUtil.showErrorDialog(fragment.activity, ex, InvokeRunnable(exceptionResultHandler))
            }
            // A non-null dialog result ends handling here; a null result, like any other exception
            // type, falls through to the generic error dialog below.
            if (showErrorDialog != null) {
                return
            }
        }
        UIUtil.showErrorDialog(fragment.activity, ex, CallbackRunnable(exceptionResultHandler))
    }
}
