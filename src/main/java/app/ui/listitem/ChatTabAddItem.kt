/*
 * A single add-tab row. When the whole row is tapped it posts a PlaceholderItemZero event on the
 * event bus it was given, and its icon and row view are themed on every bind.
 */
package app.ui.listitem

import org.greenrobot.eventbus.EventBus
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.list.adapter.ItemAdapter.Identifiable
import app.list.adapter.ItemBinder
import app.list.adapter.ItemViewMarker
import com.linecorp.linelite.R
import constant.LiteButton
import constant.LiteColor

@ItemViewMarker(layoutId = R.layout.list_item_chat_tab_add, viewHolderClass = ChatTabAddViewHolder::class)
class ChatTabAddItem(private val eventBus: EventBus) : ItemBinder<RecyclerView.ViewHolder>, Identifiable,
    View.OnClickListener {

    override fun getKey(): String {
        // The key is only the class name, so every instance of this item shares one key.
        return ChatTabAddItem::class.java.getName()
    }

    override fun bind(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as ChatTabAddViewHolder
        viewHolder.itemView.setOnClickListener(this)

        LiteColor.FG1.apply(holder.ivIcon)
        LiteButton.CHAT_TAB_ADD.apply(viewHolder.itemView)
    }

    override fun onClick(v: View) {
        // A new event object is posted for each tap, and subscribers on the bus decide what
        // follows.
        eventBus.post(PlaceholderItemZero())
    }
}
