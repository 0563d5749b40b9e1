package com.linecorp.linelite.app.module.base.util

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface

import app.ui.bitmap.UiUtil as UIUtil

abstract class DialogController(val context: Context) : DialogInterface.OnDismissListener, Callback2 {
    private var dialog: Dialog? = null
    var isDismissed = false
        private set

    fun show() {
        dismiss()
        dialog = UIUtil.showProgressDialog(context)
        dialog!!.setOnDismissListener(this)
        // Reset after dismiss(), which may have set the flag through onDismiss.
        isDismissed = false
    }

    //dismiss시 onDismissListener가 호출된다.
    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }

    override fun onDismiss(dialog: DialogInterface?) {
        // Callbacks from an earlier dialog don't mark the current one dismissed.
        if (this.dialog == dialog) {
            isDismissed = true
        }
    }
}
