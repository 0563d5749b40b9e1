/*
 * Binds a sent chat message row. At construction it builds a content ListItem and bubble
 * background from the ChatHistory; on each bind it inserts the content view, wires clicks and
 * updates a send-status view for the message's chat and local id. Clicks and long presses go out
 * as UI events on the app's event hub, not on the EventBus.
 */
package app.ui.listitem

import android.view.View
import app.chat.api.ChatHistory
import app.chat.tabs.DevSetting
import app.chathistory.ChatHistoryClickEvent
import app.chathistory.ChatHistoryItemBase
import app.chathistory.ChatHistoryItemFactory
import app.core.AppRuntime
import app.list.adapter.ItemAdapter
import app.list.adapter.ItemBinder
import app.list.adapter.ItemViewMarker
import app.ui.bitmap.UiUtil
import app.ui.dialog.ListItem
import com.linecorp.linelite.R
import com.linecorp.linelite.app.main.chat.ChatService
import com.linecorp.linelite.app.module.base.eventhub.EventHub
import com.linecorp.linelite.ui.android.widget.SendMessageStatusView
import org.greenrobot.eventbus.EventBus

@ItemViewMarker(layoutId = R.layout.list_item_chathistory_send, viewHolderClass = SendMessageViewHolder::class)
class SendMessageItem(private var dto: ChatHistory, eventBus: EventBus, searchText: String) : ItemBinder<SendMessageViewHolder>, ItemAdapter.Identifiable, ChatHistoryDtoProvider, View.OnClickListener, View.OnLongClickListener {
    private val eventBus: EventBus
    private val searchText: String
    var contentView: ListItem
        private set
    private var backgroundRes = 0
    override fun bind(vh: SendMessageViewHolder) {
        // The first child of the content layout is offered to inflateView for reuse.
        val convertView: View? = if (vh.layoutForContent!!.childCount > 0) vh.layoutForContent!!.getChildAt(0) else null
        val v: View = contentView.inflateView(vh.itemView.context, convertView)
        // The layout is cleared and refilled only when inflateView returned a different view. This
        // keeps a single child in place and avoids churn when the view was reused.
        if (convertView != v) {
            vh.layoutForContent!!.removeAllViews()
            vh.layoutForContent!!.addView(v)
        }
        vh.layoutForContent!!.setBackgroundResource(backgroundRes)
        vh.layoutForContent!!.setOnClickListener(this)
        vh.layoutForContent!!.setOnLongClickListener(this)
        val enableProtoUiTest = DevSetting.ENABLE_PROTO_UI_TEST
        // When the proto UI test setting is on, the top padding is forced to 0 and the other sides
        // are kept.
        if (enableProtoUiTest.isEnabled()) {
            vh.itemView.setPadding(vh.itemView.paddingLeft, 0,
                    vh.itemView.paddingRight, vh.itemView.paddingBottom)
        }
        val sendMessageStatusView: SendMessageStatusView? = vh.sendMessageStatusView
        // Both ids are force-unwrapped, so a ChatHistory without a chat id or local id throws here
        // during bind.
        val chatId: String = dto.chatId!!
        val localId: Int = dto.id!!
        sendMessageStatusView!!.chatId = chatId
        sendMessageStatusView.localId = localId
        // The status view is registered with ChatService for this chat id, then refreshed once at
        // once so it shows the current state.
        ChatService.getInstance().addEventListener(chatId, sendMessageStatusView)
        sendMessageStatusView.update()
    }

    override fun getKey(): String {
        // The key combines the local id with the content view's class, so the same message
        // rendered by a different content type gets a distinct key.
        return SendMessageItem::class.java.name + dto.id + contentView.javaClass.name
    }

    override fun getDto(): ChatHistory {
        return dto
    }

    override fun onClick(v: View) {
        when (v.getId()) {
            // A view with id li_iv_status dispatches the raw ChatHistory. The content layout
            // dispatches a ChatHistoryClickEvent that carries the clicked view.
            R.id.li_iv_status -> AppRuntime.eventHub.dispatch(EventHub.Category.UI, EventHub.Type.UI_msg_failed_icon_click, dto)
            R.id.li_layout_for_content -> AppRuntime.eventHub.dispatch(EventHub.Category.UI, EventHub.Type.UI_msg_click, ChatHistoryClickEvent(v, dto))
        }
    }

    override fun onLongClick(v: View): Boolean {
        // Only the content layout handles long presses. Any other view returns false, so the press
        // is not consumed.
        if (v.getId() == R.id.li_layout_for_content) {
            AppRuntime.eventHub.dispatch(EventHub.Category.UI, EventHub.Type.UI_msg_longclick, ChatHistoryItemBase(v, dto))
            return true
        }
        return false
    }

    init {
        this.eventBus = eventBus
        this.searchText = searchText
        // The content view and its background are computed once here, not on each bind. The true
        // flag is passed to chatBubbleBackground for this send-side item.
        contentView = ChatHistoryItemFactory.create(dto, eventBus, searchText)
        backgroundRes = UiUtil.chatBubbleBackground(contentView, true)
    }
}
