/*
 * Binds a date header row in a chat history list for one ChatHistory entry. The label is formatted
 * once when the item is built and is written into the holder's text view on each bind. The entry
 * itself is exposed through ChatHistoryDtoProvider.
 */
package app.ui.listitem

import androidx.recyclerview.widget.RecyclerView
import app.chat.api.ChatHistory
import app.list.adapter.FullSpanItem
import app.list.adapter.ItemAdapter.Identifiable
import app.list.adapter.ItemBinder
import app.list.adapter.ItemViewMarker
import app.util.DateFormatter
import com.linecorp.linelite.R
import com.linecorp.linelite.app.main.chat.getMessageDate
import constant.LiteThemeColor

@ItemViewMarker(layoutId = R.layout.list_item_chathistory_date, viewHolderClass = DateViewHolder::class)
class DateHeaderItem(private val dto:ChatHistory):ItemBinder<RecyclerView.ViewHolder>, Identifiable, ChatHistoryDtoProvider {

    /**
     * A LoadPrevItem built for the same dto id still gets a different key, because the class-name
     * prefix differs.
     */
    override fun getKey(): String = DateHeaderItem::class.java.name + dto.id

    /**
     * Computed at construction from the message date. Because it is a var, a caller can replace
     * it, and the next bind shows the new text.
     */
    var dateText: String = DateFormatter.formatDateAware(dto.getMessageDate(), "")


    override fun bind(vh: RecyclerView.ViewHolder) {
        val h = vh as DateViewHolder
        h.tvDateMessage.text = dateText
        LiteThemeColor.FG1.apply(h.tvDateMessage)
    }

    override fun getDto(): ChatHistory = dto

}
