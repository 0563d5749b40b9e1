/*
 * Binds one received chat message to a recycled row: a content item built from the message
 * supplies the message-specific body view, which is placed in the row's content container with a
 * bubble background, and the sender avatar, name, time, download icon and sticker-sound icon are
 * set around it. Taps and long taps on the row's parts become UI events dispatched through the app
 * event hub, carrying the message or its sender mid. The time text, content item and background
 * are computed once at construction and reused on every bind.
 */
package app.ui.listitem

import org.greenrobot.eventbus.EventBus
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.chat.api.ChatHistory
import app.chat.tabs.DevSetting
import app.chathistory.ChatHistoryClickEvent
import app.chathistory.ChatHistoryItemBase
import app.chathistory.ChatHistoryItemFactory
import app.core.AppRuntime
import app.list.adapter.ItemAdapter.Identifiable
import app.list.adapter.ItemBinder
import app.list.adapter.ItemViewMarker
import app.main.menu.StringTransformer
import app.rpc.result.ChatType
import app.ui.bitmap.UiUtil
import app.ui.dialog.ListItem
import com.linecorp.linelite.R
import com.linecorp.linelite.app.main.chat.HistoryType
import com.linecorp.linelite.app.main.chat.MessageFormatter
import com.linecorp.linelite.app.main.chat.getSenderMid
import com.linecorp.linelite.app.main.chat.isStickerSound
import com.linecorp.linelite.app.module.base.eventhub.EventHub
import com.linecorp.linelite.ui.android.parseMidType
import com.linecorp.linelite.ui.android.runSafely
import com.linecorp.linelite.ui.android.widget.LineMidTextView
import constant.LiteThemeColor

@ItemViewMarker(layoutId = R.layout.list_item_chathistory_receive, viewHolderClass = ChatHistoryReceivedViewHolder::class)
class ChatHistoryReceivedItem(private var dto: ChatHistory, private val eventBus: EventBus, private val searchText: String) :
    ItemBinder<RecyclerView.ViewHolder>, Identifiable, ChatHistoryDtoProvider, View.OnClickListener, View.OnLongClickListener {

    /**
     * Computed once from the message when the item is created; bind may append an id suffix to it.
     */
    private val formattedTime: String = MessageFormatter.formatDebugSuffix(dto)

    /**
     * Content item the factory chose for this message; its class name is part of the key.
     */
    private var contentFactory: ListItem = ChatHistoryItemFactory.create(dto, eventBus, searchText)

    /**
     * Bubble background picked from the content item with false as the second argument, and
     * applied to the content container on each bind.
     */
    private var backgroundRes: Int = UiUtil.chatBubbleBackground(contentFactory, false)

    override fun getKey(): String {
        // Key joins this class name, the message id and the content item's class name, so two rows
        // for the same message id with different content kinds get different keys.
        return ChatHistoryReceivedItem::class.java.name + dto.id + contentFactory.javaClass.name
    }

    override fun bind(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as ChatHistoryReceivedViewHolder
        // The container's first child, if any, is handed to the content item as a view it may
        // reuse instead of inflating a new one.
        val currentChild = if (viewHolder.layoutForContent.childCount > 0) viewHolder.layoutForContent.getChildAt(0) else null
        val newChildView = contentFactory.inflateView(viewHolder.itemView.context, currentChild)
        // Children are swapped only when the content item returned a different view; a reused
        // child is left in place.
        if (currentChild != newChildView) {
            viewHolder.layoutForContent.removeAllViews()
            viewHolder.layoutForContent.addView(newChildView)
        }
        viewHolder.layoutForContent.setBackgroundResource(backgroundRes)
        // In proto UI test mode the row's top padding and the container's top margin are set to
        // zero, and the other padding sides keep their values.
        if (DevSetting.ENABLE_PROTO_UI_TEST.get()) {
            viewHolder.itemView.setPadding(
                viewHolder.itemView.paddingLeft,
                0,
                viewHolder.itemView.paddingRight,
                viewHolder.itemView.paddingBottom,
            )
            // Safe cast: if the container's params are not LinearLayout params, the margin change
            // is skipped.
            val params = viewHolder.layoutForContent.layoutParams as? LinearLayout.LayoutParams
            if (params != null) {
                params.topMargin = 0
                // Assigning the params back makes the container pick up the changed margin.
                viewHolder.layoutForContent.layoutParams = params
            }
        }
        viewHolder.ivThumbnail.metadata = getSenderMid(dto)
        // The sender name is hidden when the chat id parses as a one-to-one user chat and shown
        // for other chat types; the !! throws when chatId is null.
        if (ChatType.USER == parseMidType(dto.chatId!!)) {
            viewHolder.tvSenderName.visibility = View.GONE
        } else {
            viewHolder.tvSenderName.visibility = View.VISIBLE
            viewHolder.tvSenderName.setTextSize(DevSetting.CHATROOM_USERNAME_TEXTSIZE.get().toFloat())
            viewHolder.tvSenderName.bind(LineMidTextView.Type.CONTACT_DISPLAY_NAME, getSenderMid(dto), StringTransformer.IDENTITY)
        }
        // Holds a space plus the message id in test mode and stays empty otherwise.
        var cd = ""
        runSafely {
            if (DevSetting.ENABLE_PROTO_UI_TEST.get()) {
                cd = " " + dto.id
            }
        }

        viewHolder.tvMessageTime.text = formattedTime + cd
        // The download icon is visible only for video messages, and this value is read again
        // further down.
        viewHolder.ivDownload.visibility = if (HistoryType.VIDEO == dto.type) View.VISIBLE else View.GONE
        if (dto.isStickerSound) {
            UiUtil.showAll(viewHolder.ivStickerSound)
        } else {
            UiUtil.hideAll(viewHolder.ivStickerSound)
        }
        val toMid = dto.chatId
        val senderMid = getSenderMid(dto)
        // A sender counts as blind when the JSON setting has a key of the form chatId_senderMid,
        // for example "c1_u2" for chat c1 and sender u2.
        val isBlindUser = (DevSetting.jsonBlindUser.get().has("${toMid}_$senderMid"))
        val _getVisibility = if (isBlindUser) View.GONE else View.VISIBLE
        // For a blind sender the avatar, time and content are hidden.
        UiUtil.setVisibilityAll(_getVisibility, viewHolder.ivThumbnail, viewHolder.tvMessageTime, viewHolder.layoutForContent)
        // The download icon stays visible only when the video check showed it and the sender is
        // not blind.
        UiUtil.setVisibilityAll(if (viewHolder.ivDownload.visibility == View.VISIBLE && !isBlindUser) View.VISIBLE else View.GONE, viewHolder.ivDownload)
        if (isBlindUser) {
            // Blind senders have their name bound again with QuotedTextDecorator in place of the
            // identity transform.
            viewHolder.tvSenderName.bind(LineMidTextView.Type.CONTACT_DISPLAY_NAME, getSenderMid(dto), QuotedTextDecorator)
        }
        // All four clickable parts route to onClick below, which tells them apart by view id.
        UiUtil.setClickListeners(this, viewHolder.layoutForContent, viewHolder.ivThumbnail, viewHolder.tvSenderName, viewHolder.ivDownload)
        viewHolder.layoutForContent.setOnLongClickListener(this)
        LiteThemeColor.FG1.apply(viewHolder.tvSenderName)
    }

    /**
     * Only the content container consumes a long tap, dispatching the view and the message. Any
     * other view returns false, so the long tap is not consumed.
     */
    override fun onLongClick(v: View): Boolean = when (v.id) {
        R.id.li_layout_for_content -> {
            AppRuntime.eventHub.dispatch(EventHub.Category.UI, EventHub.Type.UI_msg_longclick, ChatHistoryItemBase(v, dto))
            true
        }
        else -> false
    }

    override fun getDto(): ChatHistory {
        return dto
    }

    /**
     * Thumbnail and name taps send the sender mid, content taps send a click event with the view
     * and the message, and download taps send the message itself.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.li_iv_sender_thumbnail -> AppRuntime.eventHub.dispatch(EventHub.Category.UI, EventHub.Type.UI_sender_thumbnail_click, getSenderMid(dto))
            R.id.li_layout_for_content -> AppRuntime.eventHub.dispatch(EventHub.Category.UI, EventHub.Type.UI_msg_click, ChatHistoryClickEvent(v, dto))
            R.id.li_tv_sender_name -> AppRuntime.eventHub.dispatch(EventHub.Category.UI, EventHub.Type.UI_sender_name_click, getSenderMid(dto))
            R.id.li_iv_download -> AppRuntime.eventHub.dispatch(EventHub.Category.UI, EventHub.Type.UI_msg_download_icon_click, dto)
            else -> Unit
        }
    }
}
