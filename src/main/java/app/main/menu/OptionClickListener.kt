/*
 * Runs the option's command, then dismisses the dialog it belongs to.
 */
package app.main.menu

import android.view.View

class OptionClickListener(val option: OptionItem) : View.OnClickListener {
    override fun onClick(v: View?) {
        option.command.run()
        option.dialog.dismiss()
    }
}
