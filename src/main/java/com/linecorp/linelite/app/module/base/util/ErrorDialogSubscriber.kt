/*
 * Ignores successful results and, on any failure, shows an error dialog for the throwable in the
 * stored context.
 */
package com.linecorp.linelite.app.module.base.util

import android.content.Context
import app.ui.bitmap.UiUtil as UIUtil

open class ErrorDialogSubscriber(context: Context) : ProgressDialogController(context) {
    override fun onSuccess(value: Any?) {
    }

    override fun onFailure(e: Throwable) {
        UIUtil.showErrorDialog(context, e, null)
    }
}
