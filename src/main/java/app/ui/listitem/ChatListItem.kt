/*
 * Binds a chat row to ChatListItemView for one chat id and turns taps into bus events: a click
 * posts ChatIdHolder and a long click posts ChatIdEvent. The item is itself the click and
 * long-click listener, so a holder's taps go to whichever item bound it last.
 */
package app.ui.listitem

import org.greenrobot.eventbus.EventBus
import android.view.View
import app.list.adapter.ItemAdapter
import app.list.adapter.ItemBinder
import app.list.adapter.ItemViewMarker
import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.registerListenerIfAbsent
import com.linecorp.linelite.ui.android.widget.ChatListItemView

@ItemViewMarker(layoutId = R.layout.list_item_chat, viewHolderClass = ChatListItemViewHolder::class)
class ChatListItem(
    private val eventBus: EventBus,
    @JvmField val chatId: String
) : ItemBinder<ChatListItemViewHolder>, ItemAdapter.Identifiable,
    View.OnClickListener, View.OnLongClickListener {

    override fun bind(vh: ChatListItemViewHolder) {
        val view = vh.chatListItemView
        view.bind(ChatListItemView.ViewType.CHAT_LIST, chatId)
            eventBus.registerListenerIfAbsent(view)

        vh.itemView.setOnClickListener(this)
        vh.itemView.setOnLongClickListener(this)
    }

    override fun getKey(): String {
        return ChatListItem::class.java.name + chatId
    }

    override fun onClick(v: View?) {
        eventBus.post(ChatIdHolder(chatId))
    }

    override fun onLongClick(v: View?): Boolean {
        eventBus.post(ChatIdEvent(chatId))
        // Returning true marks the long click as handled, so Android does not also run the
        // ordinary click listener for the same press.
        return true // consume
    }

}
