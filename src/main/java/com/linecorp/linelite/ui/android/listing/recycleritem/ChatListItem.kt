/*
 * Binds one chat to a list row and turns taps on the row into event-bus posts. If a selection
 * checker is given, the row uses the select layout and shows whether chatId is checked. Otherwise
 * it uses the plain chat list layout. A tap posts OpenChatEvent and a long press posts
 * ChatIdEvent, and both carry chatId for subscribers to handle.
 */
package com.linecorp.linelite.ui.android.listing.recycleritem

import org.greenrobot.eventbus.EventBus
import android.view.View
import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.common.KeyChecker
import com.linecorp.linelite.ui.android.listing.ListingItem
import com.linecorp.linelite.ui.android.listing.RecyclerItemView
import com.linecorp.linelite.ui.android.listing.RecyclerItemViewMarker
import com.linecorp.linelite.ui.android.widget.ChatListItemView
import app.ui.listitem.ChatIdEvent
import app.ui.listitem.ChatListItemViewHolder as ChatListViewHolder

@RecyclerItemViewMarker(layoutId = R.layout.list_item_chat, viewHolderClass = ChatListViewHolder::class)
class ChatListItem(
    private val eventBus: EventBus,
    val chatId: String,
    private val selectionChecker: KeyChecker? = null
): RecyclerItemView<ChatListViewHolder>, View.OnClickListener, View.OnLongClickListener, ListingItem {
    override fun bind(holder: ChatListViewHolder) {
        if (selectionChecker != null) {
            holder.chatListItemView.bind(ChatListItemView.ViewType.SELECT_CHAT_LIST, chatId)
            holder.chatListItemView.setCheckedState(selectionChecker.matches(chatId))
        }
        else {
            holder.chatListItemView.bind(ChatListItemView.ViewType.CHAT_LIST, chatId)
        }
        // Listeners are set again on every bind because view holders are recycled. Without this, a
        // reused row could keep a listener from the item it showed before.
        holder.itemView.setOnClickListener(this)
        holder.itemView.setOnLongClickListener(this)
    }

    override fun getKey(): String {
        return this.javaClass.name + chatId
    }

    override fun onClick(view: View?) {
        eventBus.post(OpenChatEvent(chatId))
    }

    override fun onLongClick(view: View?): Boolean {
        eventBus.post(ChatIdEvent(chatId))
        // Returning true consumes the long press, so no click is delivered after it.
        return true
    }
}
