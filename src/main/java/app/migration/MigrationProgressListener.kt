/*
 * Connects migration results to the dialog UI: both error and completion dismiss the dialog and
 * then forward to the callback. Only the detail progress views are passed to the ProgressUpdater
 * base.
 */
package app.migration

import android.app.Dialog
import android.widget.ProgressBar
import android.widget.TextView
import app.util.ProgressUpdater

class MigrationProgressListener(
        val dialog: Dialog,
        val callback: MigrationCallback,
        progress: ProgressBar,
        progressPercent: TextView,
        progressCount: TextView,
        detailProgress: ProgressBar,
        detailProgressPercent: TextView,
        detailProgressCount: TextView
) : ProgressUpdater(detailProgress, detailProgressPercent, detailProgressCount) {


    override fun onError(ex: Exception) {
        // The dialog is dismissed before the callback runs.
        dialog.dismiss()
        callback.onError(ex)
    }

    override fun onComplete(vararg result: Any?) {
        dialog.dismiss()
        callback.onComplete()
    }

}
