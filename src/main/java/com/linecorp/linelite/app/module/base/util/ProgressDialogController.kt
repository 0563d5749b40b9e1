/*
 * Holds at most one progress dialog per controller and records whether it was dismissed;
 * subclasses supply the result callbacks.
 */
package com.linecorp.linelite.app.module.base.util

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import app.ui.bitmap.UiUtil as UIUtil

abstract class ProgressDialogController(val context: Context) : DialogInterface.OnDismissListener, ResultCallback {

    var isDismissed: Boolean = false
        private set
    private var progressDialog: ProgressDialog? = null

    fun showProgress() {
        // Dismissing first means a second showProgress never leaves an earlier dialog open without
        // a reference.
        dismissProgress()
        progressDialog = UIUtil.showProgressDialog(context)
        progressDialog!!.setOnDismissListener(this)
        isDismissed = false
    }

    fun dismissProgress() {
        if (progressDialog != null) {
            progressDialog!!.dismiss()
            progressDialog = null
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The identity check keeps a late dismissal of a replaced dialog from marking the current
        // one dismissed.
        if (progressDialog === dialog) {
            isDismissed = true
        }
    }
}
