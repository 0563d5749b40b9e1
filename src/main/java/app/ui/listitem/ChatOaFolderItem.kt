/*
 * Binds the folder row that groups several chat ids and turns touches into EventBus events. bind
 * sets the title text, shows or hides the unread badge from unreadCount, and registers this item
 * as the row's click and long-click listener. A tap posts ChatIdListEvent and a long press posts
 * ChatIdsEvent, both built from chatIds.
 */
package app.ui.listitem

import org.greenrobot.eventbus.EventBus
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.list.adapter.ItemBinder
import app.list.adapter.ItemViewMarker
import app.res.Localization
import app.ui.bitmap.UiUtil
import com.linecorp.linelite.R
import constant.LiteThemeColor

@ItemViewMarker(layoutId = R.layout.list_item_chat_oafolder, viewHolderClass = ChatOaFolderViewHolder::class)
class ChatOaFolderItem(private val eventBus: EventBus, val chatIds:ArrayList<String>):ItemBinder<RecyclerView.ViewHolder>,
    View.OnClickListener, View.OnLongClickListener {

    override fun bind(vh: RecyclerView.ViewHolder) {
        val h = vh as ChatOaFolderViewHolder
        h.tvTitle.text = Localization.getMessage(356)
        // Both branches are needed because the holder is reused: unreadCount 3 shows the badge,
        // and a later bind with 0 hides it again.
        if (unreadCount > 0) { UiUtil.showAll(h.tvUnreadCount) } else { UiUtil.hideAll(h.tvUnreadCount) }
        h.itemView.setOnClickListener(this)
        h.itemView.setOnLongClickListener(this)
        LiteThemeColor.FG1.apply(h.tvTitle)
        LiteThemeColor.FG2.apply(h.ivArrow)
    }

    /**
     * Only bind reads this value, so a changed count shows on screen only after the row is bound
     * again.
     */
    var unreadCount = 0

    override fun onClick(view: View?) {
        eventBus.post(ChatIdListEvent(chatIds))
    }

    override fun onLongClick(view: View?) :Boolean {
        eventBus.post(ChatIdsEvent(chatIds))
        // Returning true consumes the long press, so Android does not also deliver a click for the
        // same touch.
        return true
    }
}
