package com.linecorp.linelite.ui.android.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.linecorp.linelite.app.main.chat.ChatService
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.MentionViewModel
import app.ui.bitmap.UiUtil
import app.ui.listitem.UserMentionedEvent
import app.viewmodel.ViewModelListener
import app.viewmodel.ViewModelRegistry
import app.viewmodel.ViewModelResult
import com.linecorp.linelite.ui.android.runOnUiThread
import org.greenrobot.eventbus.EventBus

class UserMentionedTextView(context: Context, attrs: AttributeSet?) : TextView(context, attrs), ViewModelListener {
    private val viewModel: MentionViewModel
    @JvmField
    var chatId: String? = null
    @JvmField
    var listener: EventBus? = null

    init {
        viewModel = ViewModelRegistry.instance.getViewModel(MentionViewModel::class.java)
    }

    fun refreshMention() {
        // Without a chatId, or for an unknown chat, no result is sent.
        val toChatId = chatId ?: return
        val callbackType = MentionViewModel.CallbackType.UPDATE_USER_MENTIONED
        val chat = ChatService.instance.getChat(toChatId)
        if (null != chat) {
            // Shown when there are unread messages and a mention exists that is past the last read
            // position. Nothing read yet also counts as past it.
            val mentioned = (chat.unreadCount > 0 && null != chat.sidLastMentioned && (null == chat.sidLastRead || chat.sidLastRead!! < chat.sidLastMentioned!!))
            // The result goes through the shared view model, so every attached instance receives
            // it. onNext keeps only the ones for its own chatId.
            viewModel.notifyNext(ViewModelResult(callbackType, mentioned, toChatId))
        }
    }

    override fun onNext(result: Any?) {
        if (result is ViewModelResult) {
            runOnUiThread {
                if (result.callback == MentionViewModel.CallbackType.UPDATE_USER_MENTIONED) {
                    val chatId = result.extra as String
                    val show = result.value as Boolean
                    // Visibility and the listener change only for this view's current chat.
                    if (this.chatId == result.extra) {
                        if (show) {
                            UiUtil.showAll(this)
                        } else {
                            UiUtil.hideAll(this)
                        }
                        listener?.post(UserMentionedEvent(chatId, show))
                    }
                }
            }
        }
    }

    /**
     * Errors are ignored.
     */
    override fun onError(e: Throwable?) {}
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewModel.addListener(this)
        // Refresh right after registering, so this view receives its own result.
        refreshMention()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewModel.removeListener(this)
    }
}
