package app.ui.listitem

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.chat.api.ChatHistory
import app.list.adapter.ItemAdapter
import app.list.adapter.ItemBinder
import app.list.adapter.ItemViewMarker
import com.linecorp.linelite.R

/**
 * A message its sender has unsent. The item keeps the message's place in the history list but
 * shows nothing (a zero-height row), and the date header and unread marker passes skip it;
 * DevSetting.FORCE_SHOW_UNSENT_MESSAGE lists such messages as ordinary items instead.
 */
@ItemViewMarker(layoutId = R.layout.list_item_chathistory_unsent,
        viewHolderClass = UnsentMessageHolder::class)
class ChatHistoryUnsentItem(private val dto: ChatHistory) : ItemAdapter.Identifiable, ItemBinder<RecyclerView.ViewHolder>, ChatHistoryDtoProvider {

    /**
     * The class name prefix keeps this key apart from other item types built from the same dto.id.
     */
    override fun getKey(): String =
        ChatHistoryUnsentItem::class.java.name + dto.id

    override fun getDto(): ChatHistory = dto

    /** Nothing to show. */
    override fun bind(holderObj: RecyclerView.ViewHolder) {
    }
}

/**
 * Has no fields; the row of an unsent message is empty.
 */
class UnsentMessageHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
