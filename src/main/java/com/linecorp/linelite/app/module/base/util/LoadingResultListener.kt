/*
 * Shows a progress dialog over an Activity while a task runs and lets that dialog's dismissal mark
 * the task cancelled. run shows a new dialog whose dismiss listener is this object, and cancel
 * dismisses the dialog and drops it. onDismiss flags cancellation only for the dialog still held.
 */
package com.linecorp.linelite.app.module.base.util

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import app.ui.bitmap.UiUtil
import app.util.CancellableTask
import app.util.ResultCallback
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.ui.android.runSafely

/**
 * 단순히 Loading 창 보여주다가 결과가 나오면 닫는 형태의 간단한 CancellableTask 구현
 */
abstract class LoadingResultListener(@JvmField val context: Context?, val cancelable: Boolean):
        ResultCallback, CancellableTask, DialogInterface.OnDismissListener {

    private var loadingDialog: Dialog? = null
    private var cancelled = false

    /**
     * Builds a listener whose dialog is cancelable.
     */
    constructor(context: Context?): this(context, true)

    override fun run() {
        // Removes any dialog from an earlier run before a new one is shown.
        this.cancel()
        (context as? Activity)?.let { activity ->
            if(activity.isFinishing) return
            loadingDialog = UiUtil.showProgressDialog( activity , cancelable)
                .apply { setOnDismissListener(this@LoadingResultListener) }
            // Reset so that a dismissal from an earlier run does not mark this run cancelled.
            cancelled = false
        } ?: LOG.warn("LoadingResultListener.showLoading() context is null")
    }

    override fun cancel() {
        if(loadingDialog != null) {
            runSafely { loadingDialog!!.dismiss() }
            loadingDialog = null
        }
    }

    override fun isCancelled(): Boolean = cancelled

    override fun onDismiss(di: DialogInterface?) {
        // A dialog other than the one held leaves the flag unchanged.
        if(loadingDialog == di) {
            cancelled = true
        }
    }
}
