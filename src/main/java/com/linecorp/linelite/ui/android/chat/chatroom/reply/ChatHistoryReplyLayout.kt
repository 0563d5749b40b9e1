/*
 * Fills a reply preview inside a chat bubble with the message being replied to. setMetaData is the
 * entry point and must run first, since it injects the annotated views and the click handler. It
 * looks for the replied message in ChatService by server id and, failing that, loads it
 * asynchronously through the chat's view model, then hands the result to setReplyView or to the
 * no-data state. A "RELATION_MSG_NOT_FOUND" extra on the main message records a failed lookup so
 * later binds go straight to the no-data state. Clicks go out through the event hub and size
 * changes through the view model.
 */
package com.linecorp.linelite.ui.android.chat.chatroom.reply

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.core.AppRuntime
import app.chat.api.ChatHistory
import app.chat.api.injectViewIds
import app.event.ReplyClickEventData
import app.util.ResultCallback
import app.viewmodel.ViewModelRegistry
import app.res.Localization
import app.ui.bitmap.UiUtil
import app.annotations.MethodViewIds as ClickListener
import app.annotations.FieldViewId as ViewId
import app.main.menu.StringTransformer
import com.linecorp.linelite.R
import com.linecorp.linelite.app.main.chat.ChatService
import com.linecorp.linelite.app.main.chat.HistoryType
import com.linecorp.linelite.app.main.chat.getExtraValue
import com.linecorp.linelite.app.main.chat.getMentionMap
import com.linecorp.linelite.app.main.chat.getMelderelSource
import com.linecorp.linelite.app.main.chat.isDeletedMessage
import com.linecorp.linelite.app.main.chat.isMediaMessage
import com.linecorp.linelite.app.main.chat.isMyMessage
import com.linecorp.linelite.app.main.chat.setExtraValue
import com.linecorp.linelite.app.module.base.eventhub.EventHub
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatHistoryViewModel
import com.linecorp.linelite.ui.android.parseLong
import com.linecorp.linelite.ui.android.chat.text.ManipulateTextView
import com.linecorp.linelite.ui.android.widget.ChatHistoryReplyThumbnailView
import com.linecorp.linelite.ui.android.widget.LineMidTextView
import com.linecorp.linelite.ui.android.widget.RoundThumbnailImageView
import com.linecorp.linelite.ui.android.widget.MelderelImageView
import constant.LiteColor

class ChatHistoryReplyLayout(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    @JvmField
    var viewModel: ChatHistoryViewModel? = null
    @JvmField
    var mainMessage: ChatHistory? = null
    @JvmField
    var replyMessage: ChatHistory? = null

    @ViewId(R.id.chathistory_reply_tv_user_name)
    private lateinit var tvChatReplyUserName: LineMidTextView

    @ViewId(R.id.chathistory_reply_content)
    private lateinit var ivChatReplyContent: ChatHistoryReplyThumbnailView

    @ViewId(R.id.chathistory_reply_iv_thumbnail)
    private lateinit var ivChatReplyThumbnail: RoundThumbnailImageView

    @ViewId(R.id.chathistory_reply_tv_no_data)
    private lateinit var tvChatNoData: TextView

    @ViewId(R.id.chatroom_reply_single_melderel)
    private lateinit var ivChatReplySingleMelderel: MelderelImageView

    @ViewId(R.id.chathistory_reply_tv_message)
    private lateinit var tvChatReplyMessage: ManipulateTextView

    /**
     * Content takes one of three routes: a melderel source wins over everything, media messages
     * get the thumbnail and a type caption, and other messages get their text with mentions.
     * Sender name and avatar are set on every route, and the no-data text is hidden.
     */
    private fun setReplyView(dto: ChatHistory) {
        val melderel = dto.getMelderelSource()
        if (melderel != null) {
            ivChatReplySingleMelderel.melderel = melderel
            tvChatReplyMessage.setDefaultManipulatedText(Localization.getMessage(626))
            // The melderel view and the content thumbnail are mutually exclusive, so showing one
            // hides the other.
            UiUtil.hideAll(ivChatReplyContent)
            UiUtil.showAll(ivChatReplySingleMelderel)
        } else {
            if (dto.isMediaMessage()) {
                ivChatReplyContent.bind(dto)

                var contentText: String
                val type = dto.type
                // Only image, video and sticker get a caption; any other media type leaves the
                // text empty while the thumbnail is still shown.
                contentText = if (type == HistoryType.IMAGE) {
                    Localization.getMessage(368) //사진
                } else if (type == HistoryType.VIDEO) {
                    Localization.getMessage(642)
                } else if (type == HistoryType.STICKER) {
                    Localization.getMessage(626)
                } else {
                    ""
                }

                tvChatReplyMessage.setDefaultManipulatedText(contentText)
                UiUtil.hideAll(ivChatReplySingleMelderel)
                UiUtil.showAll(ivChatReplyContent)
            }

            // The same check as above, negated, so exactly one of the media and text paths runs.
            if (!dto.isMediaMessage()) {
                val mentionMap = dto.getMentionMap()
                tvChatReplyMessage.setTextWithMentions(dto.content, mentionMap)
            }
        }

        // Your own replies are shown under the account's mid, and others under the sender's mid.
        // The same value also keys the thumbnail.
        val fromMid = if (dto.isMyMessage()) AppRuntime.lineAccountInfo.getAuthMid() else dto.message?.from
        tvChatReplyUserName.bind(LineMidTextView.Type.CONTACT_DISPLAY_NAME, fromMid, StringTransformer.IDENTITY)
        // Long names are truncated at the end so their start stays visible.
        tvChatReplyUserName.setTextEllipsize(TextUtils.TruncateAt.END)
        ivChatReplyThumbnail.metadata = fromMid
        UiUtil.hideAll(tvChatNoData)
        UiUtil.showAll(ivChatReplyThumbnail, tvChatReplyUserName, tvChatReplyMessage)
    }

    /**
     * Hides all five content views so nothing from an earlier bind shows next to the placeholder
     * text. It is used both for a missing reply and for a deleted one.
     */
    fun showNoDataState() {
        UiUtil.hideAll(ivChatReplyThumbnail, tvChatReplyUserName, tvChatReplyMessage, ivChatReplyContent, ivChatReplySingleMelderel)
        UiUtil.showAll(tvChatNoData)
        tvChatNoData.setText(Localization.getMessage(118))
    }

    @ClickListener(R.id.chathistory_reply_layout)
    fun onClickReplyLayout() {
        // Copied to a local so the null check and the dispatch see the same value; until a reply
        // is resolved, a tap does nothing.
        val reply = replyMessage
        if (reply != null) {
            AppRuntime.eventHub.dispatch(EventHub.Category.UI, EventHub.Type.UI_chat_reply_message_click, ReplyClickEventData(mainMessage, reply))
        }
    }


    /**
     * A change from a nonzero size, such as the preview filling in after the bubble was first
     * measured, is passed to the view model as an item height change with null as the item.
     */
    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Nothing to report on the first layout pass
        if (oldh == 0 && oldw == 0) return
        val vm = viewModel
        vm?.onItemHeightChanged(null)
    }

    fun setMetaData(mainDto: ChatHistory) {
        // These three injections bind the @ViewId fields and the @ClickListener method; every
        // lateinit view used below depends on them, so they must come first.
        injectViewIds(this, this)
        app.chat.api.injectClickListeners(this, this)
        app.chat.api.injectViewIdArrays(this, this)
        mainMessage = mainDto
        // Only the exact string "true" counts; any other or absent value goes on to a lookup.
        if ("true" == mainDto.getExtraValue("RELATION_MSG_NOT_FOUND")) {
            showNoDataState()
        } else {
            // Requires mainDto.message to be non-null; its relatedMessageId is turned into the
            // server id used to look up the replied message in local storage first.
            replyMessage = ChatService.getChatHistoryByServerId(mainDto.message!!.relatedMessageId.parseLong())
            viewModel = ViewModelRegistry.instance.getChatHistoryViewModel(mainDto.chatId)
            val reply = replyMessage
            if (reply != null) {
                // A deleted reply stays in replyMessage but is shown as the no-data state.
                if (reply.isDeletedMessage()) {
                    showNoDataState()
                } else {
                    setReplyView(reply)
                }
            } else {
                // Text shown while the asynchronous load is pending. If the load throws, the no-data
                // state replaces it.
                tvChatNoData.setText(Localization.getMessage(273))
                val vm = viewModel
                if (vm != null) {
                    // The load runs only with a view model; without one, the pending text set
                    // above is left as it is.
                    vm.loadMessage(mainDto.message!!.relatedMessageId.parseLong(),
                            object : ResultCallback {

                                override fun onSuccess(result: Any?) {
                                    // Any result that is not a ChatHistory, including null, is
                                    // treated as not found.
                                    val replyDto = result as? ChatHistory
                                    if (replyDto != null) {
                                        this@ChatHistoryReplyLayout.replyMessage = replyDto
                                        if (replyDto.isDeletedMessage()) {
                                            this@ChatHistoryReplyLayout.showNoDataState()
                                        } else {
                                            this@ChatHistoryReplyLayout.setReplyView(replyDto)
                                        }
                                    } else {
                                        if (mainMessage != null) {
                                            // The flag goes on the in-memory main message and on a
                                            // fresh copy from storage, which is saved only if it
                                            // lacks the flag, so the current and later binds both
                                            // take the shortcut at the top of setMetaData.
                                            mainMessage!!.setExtraValue("RELATION_MSG_NOT_FOUND", "true")
                                            val refetched = ChatService.getChatHistory(mainMessage!!.id!!)
                                            if (refetched != null && "true" != refetched.getExtraValue("RELATION_MSG_NOT_FOUND")) {
                                                refetched.setExtraValue("RELATION_MSG_NOT_FOUND", "true")
                                                ChatService.updateChatHistory(refetched)
                                            }
                                        }

                                        this@ChatHistoryReplyLayout.showNoDataState()
                                    }
                                }

                                override fun onException(error: Throwable?) {
                                    // Errors don't set the not-found flag, so a later bind tries
                                    // the load again.
                                    LOG.logFullException(error, "")
                                    this@ChatHistoryReplyLayout.showNoDataState()
                                }
                            })
                }
            }
        }

        // Colors follow the main message's side, not the reply's, and are applied on every path,
        // including no-data and a pending load.
        LiteColor.CHAT_HISTORY_CONTENT.apply(mainDto.isMyMessage(), tvChatReplyUserName)
        LiteColor.CHAT_HISTORY_CONTENT_REPLY.apply(mainDto.isMyMessage(), tvChatReplyMessage, tvChatNoData)
    }

}
