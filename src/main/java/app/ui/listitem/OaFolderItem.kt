/*
 * A folder row showing a title and an arrow. Each bind sets the title, themes both views and
 * attaches a new click listener, and that listener posts on this item's event bus.
 */
package app.ui.listitem

import org.greenrobot.eventbus.EventBus
import androidx.recyclerview.widget.RecyclerView
import app.list.adapter.ItemAdapter.Identifiable
import app.list.adapter.ItemBinder
import app.list.adapter.ItemViewMarker
import com.linecorp.linelite.R
import constant.LiteThemeColor

@ItemViewMarker(layoutId = R.layout.list_item_oafolder, viewHolderClass = OaFolderViewHolder::class)
class OaFolderItem(val eventBus: EventBus, var title: String) : ItemBinder<RecyclerView.ViewHolder>, Identifiable {

    override fun getKey(): String {
        // The key is the class name plus the title, so folders with equal titles share a key, and
        // changing the mutable title changes the key.
        return OaFolderItem::class.java.getName() + title
    }

    override fun bind(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as OaFolderViewHolder
        viewHolder.tvName.text = title
        // A fresh listener is made on each bind, and it holds this item so it can reach the item's
        // event bus.
        viewHolder.itemView.setOnClickListener(OaFolderClickListener(this))

        LiteThemeColor.FG1.apply(viewHolder.tvName)
        LiteThemeColor.FG2.apply(viewHolder.ivArrow)
    }
}
