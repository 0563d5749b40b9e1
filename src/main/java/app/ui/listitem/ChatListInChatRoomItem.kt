/*
 * Binds one chat entry of a chat list to its view holder. The entry is shown as selected when its
 * chatId equals the chat service's lastChatId. Clicks reach the event bus through
 * ChatListInChatRoomClickListener.
 */
package app.ui.listitem

import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.list.adapter.ItemBinder
import app.list.adapter.ItemViewMarker
import app.ui.bitmap.UiUtil
import com.linecorp.linelite.R
import com.linecorp.linelite.app.main.chat.ChatService
import app.list.adapter.ItemAdapter.Identifiable
import org.greenrobot.eventbus.EventBus

@ItemViewMarker(layoutId = R.layout.list_item_chatlist_in_chatroom,
		viewHolderClass = ChatListInChatRoomViewHolder::class)
class ChatListInChatRoomItem(val eventBus: EventBus, val chatId: String) : ItemBinder<ViewHolder>,
		Identifiable {
	/**
	 * The key is the class name followed by chatId, so two items for the same chat share one key.
	 */
	override fun getKey(): String =
		ChatListInChatRoomItem::class.java.name + chatId

	override fun bind(holder: ViewHolder) {
		val item = holder as ChatListInChatRoomViewHolder
		item.chatListItemView.setMetaData(chatId)

		// The check runs only during bind, so the selection mark changes only when the row is
		// bound again.
		if (ChatService.getInstance().lastChatId == chatId) {
			UiUtil.showAll(item.selectedView)
		} else {
			UiUtil.hideAll(item.selectedView)
		}
		// A new listener is made on each bind and reads chatId from this item, so a recycled
		// holder never posts an old chat id.
		item.itemView.setOnClickListener(ChatListInChatRoomClickListener(this))
	}

}
