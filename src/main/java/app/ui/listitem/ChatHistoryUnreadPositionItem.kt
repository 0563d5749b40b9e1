package app.ui.listitem

import androidx.recyclerview.widget.RecyclerView
import app.chat.api.ChatHistory
import app.list.adapter.FullSpanItem
import app.list.adapter.ItemAdapter.Identifiable
import app.list.adapter.ItemBinder
import app.list.adapter.ItemViewMarker
import app.res.Localization
import com.linecorp.linelite.R

/**
 * The "unread messages from here" marker, placed before the first unread message dto. The chat
 * room scrolls to it when it opens.
 */
@ItemViewMarker(layoutId = R.layout.list_item_chathistory_system, viewHolderClass = SystemMessageHolder::class)
class ChatHistoryUnreadPositionItem(private val dto: ChatHistory) : ItemBinder<RecyclerView.ViewHolder>, Identifiable,
    FullSpanItem, ChatHistoryDtoProvider {

    override fun getKey(): String = ChatHistoryUnreadPositionItem::class.java.name + dto.id

    override fun bind(vh: RecyclerView.ViewHolder) {
        val h = vh as SystemMessageHolder
        h.tvSystemMessage.text = Localization.getMessage(698)
        h.tvSystemMessage.setTextColor(h.itemView.resources.getColor(R.color.com_darkgreen))
    }

    override fun getDto(): ChatHistory = dto
}
