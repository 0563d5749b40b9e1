/*
 * Base loading listener for registration screens that turns failures into dialogs. An
 * AuthException with an unsupported client version or a network error shows a retry dialog given a
 * FinishActivityRunnable. A human-verification error opens the web view with
 * HumanVerificationListener; both cases are logged in full. Every other exception, including other
 * AuthException codes, leaves handled false and gets the generic exception dialog, so exactly one
 * path reacts to each error.
 */
package app.register

import android.app.Activity

import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.base.util.LoadingResultListener
import com.linecorp.linelite.ui.android.common.RegisterWebViewActivity

import app.auth.rpc.AuthErrorCode
import app.auth.rpc.AuthException
import app.ui.bitmap.UiUtil
import app.ui.dialog.FinishActivityRunnable

abstract class LoadingErrorListener(val activity: Activity) : LoadingResultListener(activity){
    override fun onException(ex: Throwable) {
        val handled = when (ex) {
            is AuthException -> {
                when (ex.code) {
                    AuthErrorCode.CLIENT_VERSION_UNSUPPORTED, AuthErrorCode.NETWORK_ERROR -> {
                        UiUtil.informDialogWithRetry(activity, ex.alertMessage, FinishActivityRunnable(activity))
                        LOG.logFullException(ex, "")
                        true
                    }
                    AuthErrorCode.HUMAN_VERIFICATION_REQUIRED -> {
                        RegisterWebViewActivity.start(activity, ex.webAuthDetails, HumanVerificationListener(activity, ex))
                        LOG.logFullException(ex, "")
                        true
                    }
                    else -> false
                }
            }
            else ->
                false
        }
        if (!handled) {
            UiUtil.showExceptionDialog(activity, ex, null)
        }
    }
}
