/*
 * Runs the supplied action and then dismisses the dialog on each click.
 */
package app.call.search

import android.app.Dialog
import android.view.View

class DialogActionClickListener(private val action: () -> Unit, private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        action()
        dialog.dismiss()
    }
}
