/*
 * Shows a preview of the message being replied to: sender name, thumbnail, and a text, sticker or
 * attachment preview. setMetaData stores the message and fills the views. Becoming visible
 * registers an observer for the message's chat and refills the views; any other visibility
 * unregisters it and clears them. The observer hides the layout when that message is removed or
 * deleted, which in turn unregisters it.
 */
package com.linecorp.linelite.ui.android.chat.chatroom.reply

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.annotations.FieldViewId
import app.annotations.MethodViewIds
import app.chat.api.ChatHistory as ChatHistoryDtoNew
import app.chat.api.ChatHistoryObserver
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import app.core.AppRuntime
import app.event.ReplyClickEventData
import app.main.menu.StringTransformer
import app.res.XLT
import app.melderel.UnicornSource
import app.ui.bitmap.UiUtil
import com.linecorp.linelite.R
import com.linecorp.linelite.app.main.chat.ChatService
import com.linecorp.linelite.app.main.chat.HistoryType
import com.linecorp.linelite.app.main.chat.getMentionMap
import com.linecorp.linelite.app.main.chat.getSingleMelderel
import com.linecorp.linelite.app.main.chat.isAttachmentMessage
import com.linecorp.linelite.app.main.chat.isDeletedMessage
import com.linecorp.linelite.app.main.chat.isSentByMe
import com.linecorp.linelite.app.main.chat.isStickerMessage
import com.linecorp.linelite.app.module.base.eventhub.EventHub
import com.linecorp.linelite.ui.android.chat.text.ManipulateTextView
import com.linecorp.linelite.ui.android.runOnUiThread
import com.linecorp.linelite.ui.android.widget.ChatHistoryReplyThumbnailView
import com.linecorp.linelite.ui.android.widget.LineMidTextView
import com.linecorp.linelite.ui.android.widget.RoundThumbnailImageView
import com.linecorp.linelite.ui.android.widget.MelderelImageView
import constant.LiteThemeColor

class ChatRoomReplySendLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    @FieldViewId(R.id.chatroom_reply_single_melderel)
    private lateinit var ivChatReplySingleMelderel: MelderelImageView

    @FieldViewId(R.id.chatroom_reply_content)
    private lateinit var ivChatReplyContent: ChatHistoryReplyThumbnailView

    @FieldViewId(R.id.chatroom_reply_iv_thumbnail)
    private lateinit var ivChatReplyThumbnail: RoundThumbnailImageView

    @FieldViewId(R.id.chatroom_reply_tv_user_name)
    private lateinit var tvChatReplyUserName: LineMidTextView
    @FieldViewId(R.id.chatroom_reply_tv_message)
    private lateinit var tvChatReplyMessage: ManipulateTextView

    init {
        // Inflating with this as root attaches the layout's children here, and the returned tree
        // is what the inject calls search for the annotated ids.
        val view = View.inflate(context, R.layout.layout_send_reply, this)
        injectViewIds(this, view)
        injectClickListeners(this, view)
        injectViewIdArrays(this, view)
    }

    /**
     * Only setMetaData sets this. getChatHistoryDto and onClickReplyMessage throw
     * UninitializedPropertyAccessException before then, so the observer and onVisibilityChanged
     * check isInitialized first.
     */
    private lateinit var dto: ChatHistoryDtoNew

    /**
     * Reacts only to events whose id matches dto and hides the layout through runOnUiThread, so
     * the view changes on the UI thread.
     */
    private val chatHistoryEventListener = object : ChatHistoryObserver {
        override fun onRemoved(deletedDto: ChatHistoryDtoNew) {
            if (this@ChatRoomReplySendLayout::dto.isInitialized) {
                if (deletedDto.id == dto.id) runOnUiThread { visibility = GONE }
            }
        }

        override fun onUpdated(modifiedDto: ChatHistoryDtoNew) {
            if (this@ChatRoomReplySendLayout::dto.isInitialized) {
                if (modifiedDto.id == dto.id) {

                    // Other edits to the same message leave the preview as it was, since
                    // setMetaData is not called again here.
                    if ( modifiedDto.isDeletedMessage() )
                    runOnUiThread { visibility = GONE }
                }
            }
        }

        override fun onInserted(dto: ChatHistoryDtoNew) {
        }

        override fun onReset() {}
    }

    fun getChatHistoryDto():ChatHistoryDtoNew = dto

    private fun setAttachmentContent(dto: ChatHistoryDtoNew) {
        val message =
            when (dto.type) {
                // Only image, video and sticker types get a label; any other attachment shows
                // empty text beside the bound content view.
                HistoryType.IMAGE -> XLT.get(368) //사진
                HistoryType.VIDEO -> XLT.get(642)
                HistoryType.STICKER -> XLT.get(626)
                else -> ""
            }
        tvChatReplyMessage.setDefaultManipulatedText(message)

        ivChatReplyContent.bind(dto)

        UiUtil.showAll(ivChatReplyContent)
    }

    private fun setSingleMelderelContent(melderel: UnicornSource) {
        // Same text key as the sticker label in setAttachmentContent.
        val message = XLT.get(626)
        tvChatReplyMessage.setDefaultManipulatedText(message)

        ivChatReplySingleMelderel.setMelderel(melderel)
        UiUtil.showAll(ivChatReplySingleMelderel)
    }

    /**
     * The name and thumbnail keep their values until setMetaData rebinds them.
     */
    fun clearContent() {
        UiUtil.hideAll(ivChatReplyContent,ivChatReplySingleMelderel)
        tvChatReplyMessage.text = ""
    }

    @MethodViewIds(R.id.chatroom_reply_bt_cancel)
    fun onClickCancel(view: View) {
        this.visibility = GONE
    }

    @MethodViewIds(R.id.chatroom_reply_wrapper)
    fun onClickReplyMessage(view: View) {
        // Sends the stored message as the second value of ReplyClickEventData, with null as the
        // first.
        AppRuntime.eventHub.dispatch(EventHub.Category.UI, EventHub.Type.UI_chat_reply_message_click, ReplyClickEventData(null, dto))
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (this::dto.isInitialized) {
            // Android also calls this when an ancestor's visibility changes, so only the passed
            // value counts; INVISIBLE and GONE both take the else branch.
            if (visibility == VISIBLE) {
                // chatId must be non-null or !! throws NullPointerException; add and remove both
                // read it from the stored dto.
                ChatService.addEventListener(dto.chatId!!, chatHistoryEventListener)
                // Refills what clearContent emptied the last time the layout was hidden.
                setMetaData(dto)
            } else {
                ChatService.removeEventListener(dto.chatId!!, chatHistoryEventListener)
                clearContent()
            }
        }
    }

    fun setMetaData(dto: ChatHistoryDtoNew) {
        // This hides the melderel and attachment views left from a previous dto, so only the branch
        // chosen below shows one.
        clearContent()

        this.dto = dto

        // The name view and the thumbnail take the sender's mid (this account's for its own messages).
        val fromMid = if (dto.isSentByMe())
            AppRuntime.lineAccountInfo.getAuthMid()
        else
            dto.message?.from

        tvChatReplyUserName.bind(LineMidTextView.Type.CONTACT_DISPLAY_NAME, fromMid, StringTransformer.IDENTITY)

        tvChatReplyMessage.setTextEllipsize(TextUtils.TruncateAt.END)

        when {
            dto.isStickerMessage -> dto.getSingleMelderel().apply {
                // A sticker message without a single melderel falls back to its text with mentions.
                if (this != null) setSingleMelderelContent(this) else tvChatReplyMessage.setTextWithMentions(dto.content, dto.getMentionMap())
            }
            // A message that is both a sticker and an attachment takes the sticker branch, because
            // when picks the first true condition.
            dto.isAttachmentMessage -> setAttachmentContent(dto)
            else -> tvChatReplyMessage.setTextWithMentions(dto.content, dto.getMentionMap())
        }

        ivChatReplyThumbnail.metadata = fromMid

        // The colors are applied again on every call, after all text is set.
        LiteThemeColor.FG1.apply(tvChatReplyUserName)
        LiteThemeColor.FG2.apply(tvChatReplyMessage)
    }


}
