/*
 * Click handler that flags the given migration progress as canceled, then dismisses its dialog.
 */
package app.migration

import android.app.Dialog
import android.view.View

class DismissOnClickListener(
        val progress: MigrationProgressListener,
        val dialog: Dialog
)
    : View.OnClickListener {

    override fun onClick(v: View?) {
        progress.canceled = true
        dialog.dismiss()
    }

}
