/*
 * Shows a message in the rich-content row. On every bind the content item built by the factory is
 * inflated fresh into the container, and the formatted time is set below it. Unlike the received
 * row, it has no sender views, no click handling and no background.
 */
package app.ui.listitem

import org.greenrobot.eventbus.EventBus
import androidx.recyclerview.widget.RecyclerView
import app.chat.api.ChatHistory
import app.chat.tabs.DevSetting
import app.chathistory.ChatHistoryItemFactory
import app.list.adapter.ItemAdapter.Identifiable
import app.list.adapter.ItemBinder
import app.list.adapter.ItemViewMarker
import app.ui.dialog.ListItem
import com.linecorp.linelite.R
import com.linecorp.linelite.app.main.chat.MessageFormatter
import com.linecorp.linelite.ui.android.runSafely

@ItemViewMarker(layoutId = R.layout.list_item_chathistory_rich, viewHolderClass = ChatHistoryRichViewHolder::class)
class ChatHistoryRichItem(private val dto: ChatHistory, private val eventBus: EventBus) :
    ItemBinder<RecyclerView.ViewHolder>, Identifiable, ChatHistoryDtoProvider {

    private val formattedTime: String = MessageFormatter.formatDebugSuffix(dto)

    /**
     * Built with an empty search text, so no search term is passed to the content.
     */
    private val contentFactory: ListItem = ChatHistoryItemFactory.create(dto, eventBus, "")

    override fun getKey(): String {
        // The key is the class name plus the message id only.
        return ChatHistoryRichItem::class.java.name + dto.id
    }

    override fun bind(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as ChatHistoryRichViewHolder
        // Passes null, so no old view is reused, and the container is cleared and refilled on each
        // bind.
        val contentView = contentFactory.inflateView(viewHolder.layoutForRichContent.context, null)
        viewHolder.layoutForRichContent.removeAllViews()
        viewHolder.layoutForRichContent.addView(contentView)
        // In test mode a space and the message id are appended to the time.
        var chatTime = ""
        runSafely {
            if (DevSetting.ENABLE_PROTO_UI_TEST.get()) {
                chatTime = " " + dto.id
            }
        }
        viewHolder.tvMessageTime.text = formattedTime + chatTime
    }

    override fun getDto(): ChatHistory {
        return dto
    }
}
