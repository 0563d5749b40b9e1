/*
 * Shows the result of a QR code login in a dialog, and each dialog's callback finishes the
 * fragment's activity. Success shows a fixed message. Failures are sorted by exception type and
 * code into a specific message or a generic error dialog.
 */
package com.linecorp.linelite.ui.android.setting

import com.linecorp.linelite.app.module.base.util.ResultCallback
import app.ui.bitmap.UiUtil as UIUtil
import com.linecorp.linelite.ui.android.qrlogin.CommonStrings
import jp.quatenex.talk.protocol.thriftv1.OperationType
import app.rpc.result.ErrorInfo as TalkException

class QrCodeLoginResultListener(
        val fragment: QrCodeLoginFragment
) : ResultCallback {

    override fun onSuccess(o: Any?) {
        UIUtil.showMessageBox(fragment.activity, CommonStrings.qrLoginSuccessMessage,
                QrCodeLoginFinishRunnable(this))
    }

    override fun onFailure(e: Throwable) {
        val handleExAndThen: () -> Unit = {
            fragment.activity.finish()
        }

        // Errors that are not a TalkException get the generic dialog and skip the code check.
        val exBefore = e as? TalkException ?: run {
            UIUtil.showErrorDialog(fragment.activity, e, FunctionRunnable(handleExAndThen))
            return
        }

        // The generic dialog after this block runs only when the dialog call chosen here returns
        // null.
        if (when(exBefore.code) {
            OperationType.VALUE_13 ->
                UIUtil.showMessageBox(fragment.activity, CommonStrings.value13ErrorMessage, FunctionRunnable(handleExAndThen))
            OperationType.VALUE_44 ->
                UIUtil.showMessageBox(fragment.activity, CommonStrings.value44ErrorMessage, FunctionRunnable(handleExAndThen))
            else ->
                UIUtil.showErrorDialog(fragment.activity, e, FunctionRunnable(handleExAndThen))
        } != null) return
        UIUtil.showErrorDialog(fragment.activity, e, FunctionRunnable(handleExAndThen))
    }

}
