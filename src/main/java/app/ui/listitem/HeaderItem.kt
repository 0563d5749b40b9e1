/*
 * Full-width header row that shows a title and is bound to CallMemberHeaderViewHolder through its
 * ItemViewMarker.
 */
package app.ui.listitem

import androidx.recyclerview.widget.RecyclerView
import app.list.adapter.FullSpanItem
import app.list.adapter.ItemAdapter
import app.list.adapter.ItemBinder
import app.list.adapter.ItemViewMarker
import com.linecorp.linelite.R

@ItemViewMarker(
        viewHolderClass = CallMemberHeaderViewHolder::class
        , layoutId = R.layout.list_item_header_call_member
)
class HeaderItem(
    private val title: String
) : ItemBinder<RecyclerView.ViewHolder>
    , ItemAdapter.Identifiable
    , FullSpanItem {
    // The title is part of the key, so headers with different titles get distinct keys while two
    // headers with the same title share one.
    override fun getKey(): String {
        return this::class.java.name + title
    }

    override fun bind(viewHolder: RecyclerView.ViewHolder) {
        val holder = viewHolder as CallMemberHeaderViewHolder
        holder.tvName.text = title
    }
}
