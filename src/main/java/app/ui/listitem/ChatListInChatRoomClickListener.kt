/*
 * When the row is clicked, posts the parent item's chatId, wrapped in a ChatIdHolder, on the
 * parent's event bus.
 */
package app.ui.listitem

import android.view.View

class ChatListInChatRoomClickListener(val parent: ChatListInChatRoomItem) : View.OnClickListener {
	override fun onClick(view: View?) {
		parent.eventBus.post(ChatIdHolder(parent.chatId))
	}
}
