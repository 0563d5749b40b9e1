/*
 * Binds a row built for one ChatHistory entry whose text is a localized message. It fills the
 * textView of MessageViewHolder and exposes the entry through ChatHistoryDtoProvider.
 */
package app.ui.listitem

import androidx.recyclerview.widget.RecyclerView
import app.chat.api.ChatHistory
import app.list.adapter.ItemAdapter.Identifiable
import app.list.adapter.ItemBinder
import app.list.adapter.ItemViewMarker
import app.res.Localization
import com.linecorp.linelite.R

@ItemViewMarker(layoutId = R.layout.list_item_chathistory_load_prev, viewHolderClass = MessageViewHolder::class)
class LoadPrevItem(private val dto:ChatHistory): ItemBinder<RecyclerView.ViewHolder>, Identifiable, ChatHistoryDtoProvider {

    override fun bind(vh: RecyclerView.ViewHolder) {
        val h = vh as MessageViewHolder
        h.textView.text = Localization.getMessage(273)
    }

    /**
     * Class name plus dto id, so this key never clashes with a DateHeaderItem key for the same
     * entry.
     */
    override fun getKey(): String = LoadPrevItem::class.java.name + dto.id
    override fun getDto(): ChatHistory = dto

}
