/*
 * Binds one full-span row for a chat: profile image, chat name and a text built from count. Clicks
 * are handed to SearchMessageGroupClickListener with this item.
 */
package app.ui.listitem

import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.list.adapter.FullSpanItem
import app.list.adapter.ItemAdapter.Identifiable
import app.list.adapter.ItemBinder
import app.list.adapter.ItemViewMarker
import com.linecorp.linelite.R
import constant.LiteButton
import constant.LiteThemeColor
import org.greenrobot.eventbus.EventBus

@ItemViewMarker(layoutId = R.layout.list_item_search_message_group,
		viewHolderClass = ChatListViewHolder::class)
class SearchMessageGroupItem(
		val eventBus: EventBus,
		val chatId: String,
		val count: Int) : ItemBinder<ViewHolder>, Identifiable, FullSpanItem {
	/**
	 * The key is the class name followed by chatId, so one row stands for each chat.
	 */
	override fun getKey(): String =
		SearchMessageGroupItem::class.java.name + chatId

	override fun bind(holder: ViewHolder) {
		val item = holder as ChatListViewHolder
		item.ivProfile.setMetadata(chatId)
		item.tvChatName.setMetaData(chatId)
		// count fills the %1$s slot as a string, so a count of 3 puts "3" before the rest of the
		// literal.
		val countText = "%1\$s 개의 메시지가 있습니다."
		item.tvMessageCount.text = String.format(countText, count.toString())
		item.itemView.setOnClickListener(SearchMessageGroupClickListener(this))

		LiteButton.LIST_ITEM.apply(item.itemView)
		LiteThemeColor.FG1.apply(item.tvChatName, item.ivArrow)
		LiteThemeColor.FG2.apply(item.tvMessageCount)
	}
}
