package com.linecorp.linelite.app.module.base.util

import android.content.Context

import app.ui.bitmap.UiUtil as UIUtil

/**
 * Every failure is shown to the user; results are ignored.
 */
open class ErrorDialogController(context: Context): DialogController(context) {
    override fun onFailure(e: Throwable) {
        UIUtil.showError(context, e)
    }

    override fun onResult(t: Any?) {

    }
}
