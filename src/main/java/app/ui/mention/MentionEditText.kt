/*
 * An EditText that forwards each selection or cursor change to an optional watcher after the
 * normal handling. With no watcher set, it behaves as a plain EditText.
 */
package app.ui.mention

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText

open class MentionEditText(context: Context, set: AttributeSet?) : EditText(context, set) {
    var selectionChangedWatcher: SelectionChangedWatcher? = null

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        if (selectionChangedWatcher != null) {
            this.selectionChangedWatcher!!.onSelectionChanged(selStart, selEnd)
        }
    }
}
