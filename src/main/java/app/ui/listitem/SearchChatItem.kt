/*
 * Binds one chat row of the search results. bind sets the row's picture and title for chatId and
 * registers this item as the row's click listener, and a click posts the chat id on eventBus.
 */
package app.ui.listitem

import android.view.View
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.chat.text.manipulator.ImageTextManipulator
import app.chat.text.manipulator.KeywordHighlightManipulator
import app.chat.text.manipulator.StickonTextManipulator
import app.list.adapter.FullSpanItem
import app.list.adapter.ItemAdapter.Identifiable
import app.list.adapter.ItemBinder
import app.list.adapter.ItemViewMarker
import app.util.StringUtil
import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.chat.text.ManipulateTextView
import com.linecorp.linelite.ui.android.chat.text.manipulator.TextManipulator
import org.greenrobot.eventbus.EventBus

/**
 * A chat found by the local search: its picture and title, with the search text highlighted. A
 * click posts SearchChatItemClickEvent on eventBus.
 */
@ItemViewMarker(layoutId = R.layout.list_item_search_chat, viewHolderClass = SearchChatHolder::class)
class SearchChatItem(val eventBus: EventBus, val chatId: String, val searchText: String?) :
    ItemBinder<ViewHolder>, Identifiable, FullSpanItem, View.OnClickListener {

    /**
     * The key depends only on chatId, so two items for the same chat share one key.
     */
    override fun getKey(): String = SearchChatItem::class.java.name + chatId

    override fun bind(holder: ViewHolder) {
        // The cast throws ClassCastException if this item is bound to any holder other than
        // SearchChatHolder.
        val view = (holder as SearchChatHolder).searchChatItemView
        view.ivProfile.setMetadata(chatId)
        val manipulators: MutableList<TextManipulator> = mutableListOf(
            ImageTextManipulator(ManipulateTextView.eventBus),
            StickonTextManipulator(ManipulateTextView.eventBus)
        )
        // The keyword highlight is added only when StringUtil.isEmpty finds searchText non-empty;
        // otherwise the title keeps just the image and sticon manipulators.
        if (!StringUtil.isEmpty(searchText)) {
            manipulators.add(KeywordHighlightManipulator(searchText!!))
        }
        view.tvChatName.setTarget(chatId, manipulators)
        view.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        eventBus.post(SearchChatItemClickEvent(chatId))
    }
}
