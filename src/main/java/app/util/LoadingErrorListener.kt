/*
 * Loading listener that shows an exception dialog on its context for any exception and does
 * nothing on success. Subclasses may override either callback.
 */
package app.util

import android.content.Context
import app.ui.bitmap.UiUtil
import com.linecorp.linelite.app.module.base.util.LoadingResultListener

open class LoadingErrorListener : LoadingResultListener {
    constructor(context: Context) : super(context)

    override fun onException(e: Throwable) {
        UiUtil.showExceptionDialog(context, e, null)
    }

    constructor(context: Context, showLoading: Boolean) : super(context, showLoading)

    override fun onSuccess(result: Any?) {
    }
}
