/*
 * Dismisses the given dialog on click, with no other action taken.
 */
package app.call.search

import android.app.Dialog
import android.view.View

class DialogDismissClickListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
