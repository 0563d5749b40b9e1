package app.listener

import android.content.Context
import app.ui.bitmap.UiUtil
import com.linecorp.linelite.app.module.base.util.LoadingResultListener

/**
 * Shows a loading dialog on the screen while the request runs; a failure is shown in an exception
 * dialog on the same context.
 */
abstract class UiResultListener(context: Context?) : LoadingResultListener(context) {
    override fun onException(e: Throwable) {
        UiUtil.showExceptionDialog(context, e, null)
    }
}
