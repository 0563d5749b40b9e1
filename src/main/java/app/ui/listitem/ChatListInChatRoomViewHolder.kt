/*
 * Holds the chat item view and the selection marker view of one row. The init block fills these
 * lateinit fields from itemView by their @FieldViewId ids.
 */
package app.ui.listitem

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.annotations.FieldViewId
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.widget.ChatListInChatRoomItemView

class ChatListInChatRoomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
	/**
	 * The bind code reads both fields, and reading a lateinit field that injection left unset
	 * throws UninitializedPropertyAccessException.
	 */
	init {
		injectViewIds(this, itemView)
		injectClickListeners(this, itemView)
		injectViewIdArrays(this, itemView)
	}

	@FieldViewId(R.id.chat_list_item_view)
	lateinit var chatListItemView: ChatListInChatRoomItemView

	@FieldViewId(R.id.view_selected)
	lateinit var selectedView: View
}
