/*
 * Handles a click in the member picker dialog. The clicked row's tag must be a
 * GroupCallMemberItem; if it is, its mid goes to the callback and the dialog closes.
 */
package app.call.type

import android.app.Dialog
import android.view.View
import android.widget.AdapterView
import app.call.search.GroupCallMemberItem

internal class MemberItemClickListener(
    private val callback: (String) -> Unit,
    private val dialog: Dialog
) : AdapterView.OnItemClickListener {

    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View,
        position: Int,
        id: Long
    ) {
        // A missing or other tag ignores the click and leaves the dialog open.
        val item = view.tag as? GroupCallMemberItem
        if (item != null) {
            callback(item.mid)
            dialog.dismiss()
        }
    }
}
