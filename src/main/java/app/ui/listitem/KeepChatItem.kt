/*
 * List row for one keep chat entry. bind hands the event bus to the row's view and makes the item
 * itself the row's click listener, so each tap posts a KeepChatClickEvent carrying this item's
 * chatId.
 */
package app.ui.listitem

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.list.adapter.ItemAdapter
import app.list.adapter.ItemBinder
import app.list.adapter.ItemViewMarker
import com.linecorp.linelite.R
import org.greenrobot.eventbus.EventBus

@ItemViewMarker(
        viewHolderClass = KeepChatViewHolder::class
        , layoutId = R.layout.list_item_keep_chat
)
class KeepChatItem(val eventBus: EventBus, val chatId: String)
    : ItemBinder<RecyclerView.ViewHolder>, ItemAdapter.Identifiable, View.OnClickListener {
    override fun getKey(): String {
        return KeepChatItem::class.java.name
    }

    override fun bind(viewHolder: RecyclerView.ViewHolder) {
        val holder: KeepChatViewHolder = viewHolder as KeepChatViewHolder
        holder.keepChatItemView.setMetaData(eventBus)
        // The listener is set on every bind, so a recycled row always reports the chatId of the
        // item bound to it last.
        holder.itemView.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        eventBus.post(KeepChatClickEvent(chatId))
    }
}
