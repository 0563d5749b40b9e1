package app.ui.listitem

import org.greenrobot.eventbus.EventBus
import android.view.View
import app.chat.api.equalsNullableString
import app.list.adapter.ItemAdapter
import app.list.adapter.ItemBinder
import app.list.adapter.ItemViewMarker
import app.main.menu.ChatNameTextDecorator
import app.res.Localization
import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.main.ProfilePopupManager
import com.linecorp.linelite.ui.android.registerListenerIfAbsent

/**
 * Binds one chat row; a recycled view is fully reset only when it last showed a different chat.
 */
@ItemViewMarker(layoutId = R.layout.list_item_chat, viewHolderClass = ChatListItemViewHolder::class)
class ChatListItem(
    private val eventBus: EventBus,
    private val chatId: String
) : ItemBinder<ChatListItemViewHolder>, ItemAdapter.Identifiable,
    View.OnClickListener, View.OnLongClickListener {

    override fun bind(vh: ChatListItemViewHolder) {
        val view = vh.chatListItemView
        // view.chatId may be null on a fresh view, which takes the full setup branch.
        if (view.chatId.equalsNullableString(chatId)) {
            // same chat is already bound to this view: only reload its details
            view.viewModel.loadChatDetail(chatId)
        } else {
            view.chatId = chatId
            view.eventBus = eventBus
            // Guarded registration, so rebinding the same view never adds it to the bus twice.
            eventBus.registerListenerIfAbsent(view)
            view.ivProfile.metadata = chatId

            val tvUserMentioned = view.tvUserMentioned
            tvUserMentioned.chatId = chatId
            tvUserMentioned.eventBus = eventBus
            tvUserMentioned.viewModel.addListener(tvUserMentioned)
            tvUserMentioned.text = Localization.getMessage(150)
            tvUserMentioned.setTextColor(tvUserMentioned.resources.getColor(R.color.com_blue))
            tvUserMentioned.update()

            view.ivProfile.setProfilePopupListener(
                ProfilePopupManager.ProfilePopupListener(ProfilePopupManager.Caller.CHAT_LIST)
            )
            view.ivOnAir.setMetaData(chatId)
            view.tvChatName.setMetaData(chatId)
            view.tvChatName.setTextDecorator(
                ChatNameTextDecorator(chatId, ChatNameTextDecorator.defaultStyle(), true)
            )
            // Cleared so a recycled view shows none of the previous chat's values before the new
            // details arrive.
            view.tvLastMessage.text = ""
            view.tvLastTime.text = ""
            view.tvUnreadCount.visibility = View.GONE
            view.ivFailed.visibility = View.GONE
            view.viewModel.addListener(view)
            view.viewModel.loadChatDetail(chatId)
        }

        // Set on both branches so a reused holder always reports this item's chatId.
        vh.itemView.setOnClickListener(this)
        vh.itemView.setOnLongClickListener(this)
    }

    override fun getKey(): String {
        // For example chatId "c1" gives "app.ui.listitem.ChatListItem" followed by "c1".
        return ChatListItem::class.java.name + chatId
    }

    override fun onClick(v: View?) {
        eventBus.post(ChatIdHolder(chatId))
    }

    override fun onLongClick(v: View?): Boolean {
        eventBus.post(ChatIdEvent(chatId))
        // Returning true consumes the long press, so onClick does not also fire.
        return true // consume
    }

}
