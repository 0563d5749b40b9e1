/*
 * Binds a full-span divider row whose only work is setting its background to the
 * MEETING_LINE_DIVIDER theme colour. It does not implement Identifiable, so it supplies no key.
 */
package app.ui.listitem

import androidx.recyclerview.widget.RecyclerView
import app.list.adapter.FullSpanItem
import app.list.adapter.ItemBinder
import app.list.adapter.ItemViewMarker
import com.linecorp.linelite.R
import constant.LiteThemeColor

@ItemViewMarker(layoutId = R.layout.list_item_meeting_divider, viewHolderClass = DividerViewHolder::class)
class MeetingDividerItem: ItemBinder<RecyclerView.ViewHolder>, FullSpanItem {

    override fun bind(vh: RecyclerView.ViewHolder) {
        val h = vh as DividerViewHolder
        LiteThemeColor.MEETING_LINE_DIVIDER.applyBg(h.itemView)
    }

}
