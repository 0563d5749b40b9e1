/*
 * A chat bubble body for a file message that shows its name, size and expiry date, plus an icon
 * and an arrow tinted by who sent it. setMetaData stores the message, moves the ChatService
 * listener to the message's chat when the view is attached, and renders. Attaching and detaching
 * add and remove that listener for the current message. Of the observer callbacks, only onUpdated
 * acts: an update to the same message id re-renders on the UI thread.
 */
package com.linecorp.linelite.ui.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.chat.api.ChatHistory
import app.chat.api.ChatHistoryObserver
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import app.chat.api.parseLongOrDefault
import app.util.DateFormatter
import app.util.StringUtil
import app.annotations.FieldViewId
import com.linecorp.linelite.R
import com.linecorp.linelite.app.main.chat.ChatService
import com.linecorp.linelite.app.main.chat.MessageFormatter
import com.linecorp.linelite.app.main.chat.getFileName
import com.linecorp.linelite.app.main.chat.getFileSize
import com.linecorp.linelite.app.main.chat.getExtraValue
import com.linecorp.linelite.app.main.chat.isSentByMe
import com.linecorp.linelite.ui.android.runOnUiThread
import constant.LiteColor
import java.util.Locale

/**
 * @description 받은/보낸 메시지 중 [파일]
 */
class MessageFileContentView(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet), ChatHistoryObserver {

    @FieldViewId(R.id.li_iv_file_icon)
    lateinit var ivIcon: ImageView

    @FieldViewId(R.id.li_tv_file_name)
    lateinit var tvFileName: TextView

    @FieldViewId(R.id.li_tv_file_size)
    lateinit var tvFileSize: TextView

    @FieldViewId(R.id.li_tv_file_expire)
    lateinit var tvFileExpire: TextView

    @FieldViewId(R.id.li_iv_file_arrow)
    lateinit var  ivArrow: ImageView

    /**
     * While this is null, refreshViews does nothing and no listener is registered. Once set, its
     * chatId is force-unwrapped on attach and detach.
     */
    var dto: ChatHistory? = null

    init {
        View.inflate(context, R.layout.layout_message_file_content, this)
        injectViewIds(this, this)
        injectClickListeners(this, this)
        injectViewIdArrays(this, this)
    }

    override fun onInserted(dto: ChatHistory) {
        // ignore
    }

    override fun onRemoved(dto: ChatHistory) {
        // ignore
    }

    override fun onUpdated(modifiedDto: ChatHistory) {
        // Updates to other messages in the same chat are skipped, so only changes to this message
        // cause a re-render.
        if (modifiedDto.id == dto?.id) {
            runOnUiThread {
                refreshViews()
            }
        }
    }

    override fun onReset() {
        // ignore
    }

    fun refreshViews() {
        // With no message set, the views keep whatever they showed before.
        val dto = dto ?: return

        tvFileName.text = dto.getFileName()
        // 0 is passed as the default when the size is parsed.
        tvFileSize.text = MessageFormatter.formatFileSize(parseLongOrDefault(dto.getFileSize(), DEFAULT_VALUE.toLong(), TAG))
        // The expiry line stays empty when the FILE_EXPIRE_TIMESTAMP extra is empty. Otherwise the
        // extra is parsed as a long, with 0 as the default.
        tvFileExpire.text = if (!StringUtil.isEmpty(dto.getExtraValue("FILE_EXPIRE_TIMESTAMP"))) {
            val expireTime = parseLongOrDefault(dto.getExtraValue("FILE_EXPIRE_TIMESTAMP"), DEFAULT_VALUE.toLong(), TAG)
            // Locale.equals needs an exact match, so a plain "en" default uses dayFormat, while
            // "en_US" or any other locale uses dateFormat.
            if (Locale.ENGLISH == Locale.getDefault()) {
                DateFormatter.dayFormat.format(expireTime)
            }
            else {
                DateFormatter.dateFormat.format(expireTime)
            }
        }
        else {
            ""
        }

        // Only messages sent by the user switch these three texts to the 02 styles. For others,
        // this method leaves the text appearance unchanged.
        if (dto.isSentByMe()) {
            tvFileName.setTextAppearance(tvFileName.context, R.style.text_chatroom_file_title02)
            tvFileSize.setTextAppearance(tvFileSize.context, R.style.text_chatroom_file_content02)
            tvFileExpire.setTextAppearance(tvFileExpire.context, R.style.text_chatroom_file_content02)
        }

        // The sent-by-me flag picks the color variant for the icon and the arrow.
        LiteColor.CHAT_HISTORY_CONTENT.apply(dto.isSentByMe(), ivIcon)
        LiteColor.CHAT_HISTORY_CONTENT_SUB.apply(dto.isSentByMe(), ivArrow)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        dto?.apply {
            ChatService.instance.addEventListener(chatId!!, this@MessageFileContentView)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        dto?.apply {
            ChatService.instance.removeEventListener(chatId!!, this@MessageFileContentView)
        }
    }

    fun setMetaData(dto: ChatHistory) {
        // The listener for the previous chat is removed first, so the view stops getting that
        // chat's events once it shows a new message.
        this.dto?.chatId?.let { ChatService.instance.removeEventListener(it, this@MessageFileContentView) }
        this.dto = dto
        // Registering here lets a view that is already attached receive events. onAttachedToWindow
        // registers a view that attaches later.
        if (isAttachedToWindow) {
            ChatService.instance.addEventListener(dto.chatId!!, this@MessageFileContentView)
        }
        refreshViews()
    }

    companion object {
        /**
         * This is the fallback passed for both the size and the expiry parses; TAG is passed to
         * those parses as well.
         */
        private const val DEFAULT_VALUE = 0
        private const val TAG = "MessageFileContentView"
    }
}
