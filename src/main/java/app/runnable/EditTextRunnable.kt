/*
 * Runnable that hands its stored EditText to VerifMethod.showSoftInput2 each time it runs.
 */
package app.runnable

import android.widget.EditText
import app.ui.bitmap.UiUtil as VerifMethod

class EditTextRunnable(val editText : EditText): Runnable {

    override fun run() {
        VerifMethod.showSoftInput2(editText)
    }
}
