/*
 * Binds a keep-chat row with a checkbox whose state comes from an external SelectionPredicate. A
 * row click posts KeepChatClickEvent with the chat id.
 */
package app.ui.listitem

import org.greenrobot.eventbus.EventBus
import android.view.View
import app.list.adapter.ItemAdapter
import app.list.adapter.ItemBinder
import app.list.adapter.ItemViewMarker
import app.ui.dialog.SelectionPredicate
import com.linecorp.linelite.R

@ItemViewMarker(
    layoutId = R.layout.list_item_checkable_keepchat,
    viewHolderClass = CheckableKeepChatItemViewHolder::class
)
class CheckableKeepChatItem(
    private val eventBus: EventBus,
    val chatId: String,
    var selectionModel: SelectionPredicate? = null
) : ItemBinder<CheckableKeepChatItemViewHolder>, ItemAdapter.Identifiable, View.OnClickListener {

    override fun getKey(): String {
        return CheckableKeepChatItem::class.java.name
    }

    override fun bind(vh: CheckableKeepChatItemViewHolder) {
        vh.keepChatItemView.setMetaData(eventBus)
        // selectionModel must be assigned before bind; it defaults to null, and the !! throws
        // NullPointerException if it is still unset.
        vh.keepChatItemView.setCheckBoxSelected(selectionModel!!.isSelected(chatId))
        // The checkbox state is refreshed only here, so a selection change needs a rebind to show.
        vh.itemView.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        eventBus.post(KeepChatClickEvent(chatId))
    }
}
