package app.ui.listitem

import android.view.View
import com.linecorp.linelite.ui.android.listing.recycleritem.EditGroupHeaderItemClickType

/**
 * Code 0 is the thumbnail and 1 the name, in the order of EditGroupHeaderItemClickType.
 */
class EditGroupHeaderClickListener(private val code: Int, private val item: EditGroupHeaderItem) : View.OnClickListener {
    override fun onClick(v: View?) {
        item.eventBus.post(EditGroupHeaderItemClickEvent(EditGroupHeaderItemClickType.values()[code]))
    }
}
