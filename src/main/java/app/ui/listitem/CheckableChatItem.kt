/*
 * Binds one chat row with a checkbox in a selection list. bind passes chatId to the row view and
 * sets the checkbox from chatSelector. A tap only posts a ChatIdHolder event and leaves the view
 * alone, so the checkbox changes on screen only after the item is bound again.
 */
package app.ui.listitem

import org.greenrobot.eventbus.EventBus
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.list.adapter.ItemAdapter.Identifiable
import app.list.adapter.ItemBinder
import app.list.adapter.ItemViewMarker
import app.ui.dialog.SelectionPredicate
import com.linecorp.linelite.R

@ItemViewMarker(layoutId = R.layout.list_item_checkable_chat, viewHolderClass = CheckableChatViewHolder::class)
class CheckableChatItem(private val eventBus:EventBus, val chatId:String, var chatSelector:SelectionPredicate? = null):
    ItemBinder<RecyclerView.ViewHolder>, Identifiable, View.OnClickListener {

    /**
     * The key is the class name followed by chatId; for chatId "c1" it is
     * app.ui.listitem.CheckableChatItemc1.
     */
    override fun getKey(): String = CheckableChatItem::class.java.name + chatId

    override fun bind(vh: RecyclerView.ViewHolder) {
        val h = vh as CheckableChatViewHolder
        h.chatListItemView.setMetaData(chatId)
        // chatSelector defaults to null, so it must be set before the first bind or the !! throws
        // NullPointerException.
        h.chatListItemView.setCheckBoxSelected(chatSelector!!.isSelected(chatId))
        h.itemView.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        eventBus.post(ChatIdHolder(chatId = chatId))
    }

}
