/*
 * Renders a full-span group header row for one group id, which is stored as the thumbnail's
 * metadata and drives the group name text. The thumbnail and the name each get an
 * EditGroupHeaderClickListener holding this item and the code 0 or 1, so the two tap targets stay
 * distinct.
 */
package app.ui.listitem

import org.greenrobot.eventbus.EventBus
import app.list.adapter.FullSpanItem
import app.list.adapter.ItemAdapter
import app.list.adapter.ItemBinder
import app.list.adapter.ItemViewMarker
import app.main.menu.StringTransformer
import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.widget.LineMidTextView
import constant.LiteThemeColor

@ItemViewMarker(layoutId = R.layout.list_item_edit_group_header, viewHolderClass = EditGroupHeaderViewHolder::class)
class EditGroupHeaderItem(val eventBus: EventBus, val groupId: String) :
    ItemBinder<EditGroupHeaderViewHolder>, ItemAdapter.Identifiable, FullSpanItem {

    override fun getKey() = EditGroupHeaderItem::class.java.name + groupId

    override fun bind(itemHolder: EditGroupHeaderViewHolder) {
        itemHolder.ivGroupThumbnail.metadata = groupId
        itemHolder.tvGroupName.bind(LineMidTextView.Type.GROUP_NAME, groupId, StringTransformer.IDENTITY)
        itemHolder.ivGroupThumbnail.setOnClickListener(EditGroupHeaderClickListener(0, this))
        itemHolder.tvGroupName.setOnClickListener(EditGroupHeaderClickListener(1, this))
        LiteThemeColor.FG1.apply(itemHolder.tvGroupName)
    }

}
