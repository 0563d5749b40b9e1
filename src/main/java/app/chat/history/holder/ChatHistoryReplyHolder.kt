/*
 * Binds one chat history row for a reply message. The reply layout receives the message itself,
 * and the body below it is a sticker, a single melderel image or formatted text. Long presses on
 * the reply layout or on the text dispatch a UI_msg_longclick event, carrying the pressed view and
 * the message, through the app event hub. initViews reads the injected lateinit views, so they
 * must be bound from chathistory_reply first, because reading an unset one throws.
 */
package app.chat.history.holder

import android.graphics.Color
import android.view.View
import app.chathistory.ChatHistoryItemBase
import app.chat.api.ChatHistory
import app.core.AppRuntime
import app.annotations.FieldViewId as InjectView
import app.prefs.PrefKeys
import app.ui.bitmap.UiUtil
import app.ui.dialog.ListItemBase
import app.ui.dialog.ClickSpanTouch.TouchListener
import com.linecorp.linelite.R
import com.linecorp.linelite.app.main.chat.HistoryType
import com.linecorp.linelite.app.main.chat.contentMetadata
import com.linecorp.linelite.app.main.chat.isSentByMe
import com.linecorp.linelite.app.main.chat.getMelderelSource as melderelFrom
import com.linecorp.linelite.app.main.chat.getStickerDto as stickerInfo
import com.linecorp.linelite.app.module.base.eventhub.EventHub
import com.linecorp.linelite.ui.android.chat.chatroom.reply.ChatHistoryReplyLayout
import com.linecorp.linelite.ui.android.chat.text.ManipulateTextView
import com.linecorp.linelite.ui.android.widget.ChatHistoryStickerImageView
import com.linecorp.linelite.ui.android.widget.MelderelImageView
import constant.LiteColor
import org.greenrobot.eventbus.EventBus

/**
 * searchText feeds the text manipulators, and eventBus goes only to the sticker view.
 */
class ChatHistoryReplyHolder(val mainDto : ChatHistory, eventBus: EventBus, val searchText: String) : ListItemBase(), View.OnLongClickListener {

    override fun getLayoutId() = R.layout.chathistory_reply

    val eventBus = eventBus
    @InjectView(R.id.chathistory_reply_layout)
    private lateinit var layoutForReplyContent: ChatHistoryReplyLayout
    @InjectView(R.id.chathistory_iv_sticker)
    private lateinit var ivChatMainSticker : ChatHistoryStickerImageView
    @InjectView(R.id.chathistory_iv_melderel)
    private lateinit var ivChatSingleMelderel : MelderelImageView
    @InjectView(R.id.chathistory_reply_main_tv_message)
    private lateinit var tvChatMainMessage: ManipulateTextView
    @InjectView(R.id.chathistory_reply_content_divider)
    private lateinit var contentDivider: View

    /**
     * Exactly one of sticker, single melderel or text view is shown per type, and the other two are
     * hidden. Types other than sticker and message leave their visibility unchanged.
     */
    override fun initViews(view: View) {
        layoutForReplyContent.setMetaData(mainDto)
        // The reply layout and the text view share this long-click handler, so both raise the same
        // event.
        layoutForReplyContent.setOnLongClickListener(this)

        when(mainDto.type){
            HistoryType.STICKER -> {
                ivChatMainSticker.setSticker(mainDto.stickerInfo(), mainDto, eventBus)
                UiUtil.showAll(ivChatMainSticker)
                UiUtil.hideAll(tvChatMainMessage, ivChatSingleMelderel)
            }
            HistoryType.MESSAGE -> {
                // A message that holds a single melderel is shown as an image, not text.
                mainDto.melderelFrom()?.let {
                    ivChatSingleMelderel.setMelderel(it)
                    UiUtil.showAll(ivChatSingleMelderel)
                    UiUtil.hideAll(tvChatMainMessage, ivChatMainSticker)
                } ?:run {
                    // Font size is read from the preference on every bind, so a changed setting
                    // shows on rows bound afterwards.
                    tvChatMainMessage.setTextSize(PrefKeys.chatMessageFontSize.value.toFloat())
                    // The manipulators use the content metadata and searchText with
                    // ManipulateTextView's shared bus, not the holder's eventBus.
                    val manipulators = ManipulateTextView.createManipulators(ManipulateTextView.eventBus, mainDto.contentMetadata(), searchText)
                    tvChatMainMessage.applyManipulators(mainDto.content, manipulators)
                    // Only the user's own messages get white links; other messages keep the view's
                    // link colour.
                    if (mainDto.isSentByMe()) {
                        tvChatMainMessage.setLinkTextColor(Color.WHITE)
                    }
                    tvChatMainMessage.setOnLongClickListener(this)
                    tvChatMainMessage.setOnTouchListener(TouchListener)
                    // Text colour depends on which side sent the message, like the divider below.
                    LiteColor.CHAT_HISTORY_TEXT.apply(mainDto.isSentByMe(), tvChatMainMessage)
                    UiUtil.showAll(tvChatMainMessage)
                    UiUtil.hideAll(ivChatMainSticker, ivChatSingleMelderel)
                }

            }
        }
        // Runs for every type, including those whose body views are left as they were.
        LiteColor.CHAT_HISTORY_DIVIDER.applyBg(mainDto.isSentByMe(), contentDivider)
    }

    override fun onLongClick(v: View): Boolean {
        AppRuntime.eventHub.dispatch(EventHub.Category.UI, EventHub.Type.UI_msg_longclick, ChatHistoryItemBase(v, mainDto))
        // Returning true marks the long press as handled, so no further long-click handling runs
        // on the view.
        return true
    }
}
