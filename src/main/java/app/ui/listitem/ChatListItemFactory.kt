/*
 * Picks the list item type for a chat id: ids that ChatService.isValidChatId accepts become
 * KeepChatItem, and all others become ChatListItem, both sharing the given event bus.
 */
package app.ui.listitem

import org.greenrobot.eventbus.EventBus
import androidx.recyclerview.widget.RecyclerView
import app.list.adapter.ItemBinder
import com.linecorp.linelite.app.main.chat.ChatService

object ChatListItemFactory {
    fun create(eventBus: EventBus, chatId: String): ItemBinder<out RecyclerView.ViewHolder> {
        if (ChatService.isValidChatId(chatId)) {
            return KeepChatItem(eventBus, chatId)
        } else {
            return ChatListItem(eventBus, chatId)
        }
    }
}
