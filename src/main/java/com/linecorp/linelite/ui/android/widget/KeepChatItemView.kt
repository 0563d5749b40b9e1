/*
 * A chat-list row for the keep chat, whose id is the signed-in user's own id. init inflates the
 * layout and fills the annotated view fields. The first setMetaData call stores an EventBus, shows
 * placeholder text, subscribes to the bus and asks the ChatListViewModel to load the chat. Row
 * content comes from ChatListItem posts on that bus, which arrive off the main thread and are
 * applied on the UI thread. Chat_modified events from the EventHub that name this chat trigger a
 * reload. Attaching and detaching add and remove the view-model listener, the EventHub
 * registration and the bus subscription.
 */
package com.linecorp.linelite.ui.android.widget

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.bitmap.UiUtil
import app.event.EventHubListener
import app.util.StringUtil
import app.viewmodel.ViewModelListener
import app.viewmodel.ViewModelRegistry
import app.viewmodel.task.ChatListViewModel
import app.res.Localization
import app.core.AppRuntime
import app.chat.api.ChatDto2
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import app.prefs.PrefKeys
import app.annotations.FieldViewId
import app.chat.model.ChatListItem
import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.base.eventhub.EventHub
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.ui.android.registerListenerIfAbsent
import com.linecorp.linelite.ui.android.runOnUiThread
import com.linecorp.linelite.ui.android.chat.text.ManipulateTextView
import constant.LiteThemeButton
import constant.LiteThemeColor

class KeepChatItemView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs), ViewModelListener, EventHubListener {

    /**
     * A shared view model from the registry; every load request from this row passes chatId.
     */
    private val keepChatController = ViewModelRegistry.instance.getViewModel(ChatListViewModel::class.java)
    /**
     * The `!!` throws during construction if no user id is available yet.
     */
    val chatId = AppRuntime.lineAccountInfo.getUserId()!!
    /**
     * Set only in setMetaData; each use is guarded with isInitialized because the view can attach
     * before a bus is given.
     */
    lateinit var eventBus : EventBus

    @FieldViewId(R.id.li_tv_new_mark) lateinit var tvNewMark : View
    @FieldViewId(R.id.li_tv_keep_chat_name) lateinit var tvChatName : TextView
    @FieldViewId(R.id.li_tv_keep_chat_last_message) lateinit var tvLastMessage : ManipulateTextView
    @FieldViewId(R.id.li_tv_keep_chat_last_time) lateinit var tvLastTime : TextView

    override fun onError(ex: Throwable) {
        LOG.logFullException(ex, "")
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        keepChatController.addListener(this)
        keepChatController.loadChatDetail(chatId)
        AppRuntime.eventHub.register(EventHub.Category.Chat, EventHub.Type.Chat_modified, this)
        // Before setMetaData there is no bus, so subscribing waits until setMetaData stores one.
        if (this::eventBus.isInitialized) {
            eventBus.registerListenerIfAbsent(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        keepChatController.removeListener(this)
        AppRuntime.eventHub.unregister(EventHub.Category.Chat, EventHub.Type.Chat_modified, this)
        // The isRegistered check keeps detach from unregistering a subscriber that never
        // subscribed.
        if (this::eventBus.isInitialized && eventBus.isRegistered(this)) {
            eventBus.unregister(this)
        }
    }

    override fun onEvent(category: EventHub.Category, type: EventHub.Type, event: Any) {
        // The safe cast turns other event types into null, which never equals the non-null chatId,
        // so they are ignored.
        if (chatId == (event as? ChatDto2)?.chatId) {
            keepChatController.loadChatDetail(chatId)
        }
    }

    override fun onNext(data: Any) {
    }

    /**
     * BACKGROUND delivery runs off the main thread, which is why every view change below goes
     * through runOnUiThread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onEvent(cli: ChatListItem) {
        if (chatId != cli.chatId) {
            return
        }
        runOnUiThread { if (!StringUtil.equalsNullSafe(chatId, cli.chatId)) { return@runOnUiThread }
            // An empty last message shows localized message 129 instead.
            if (StringUtil.isEmpty(cli.lastMessage)) {
                tvLastMessage.text = Localization.getMessage(129)
            } else {
                val metaMap = cli.lastMessageUnicornContentMetaMap
                // With a content meta map, mentions are rendered from it; without one, the text
                // goes through the manipulators only if it changed.
                if (metaMap != null) {
                    tvLastMessage.setTextWithMentions(cli.lastMessage, metaMap)
                } else {
                    UiUtil.setManipulatedTextIfChanged(tvLastMessage, cli.lastMessage)
                }
            }
            UiUtil.setTextIfChanged(tvLastTime, cli.time)
            // Once keep chat has been used, the time is shown and the new mark hidden; before
            // that, the new mark takes the time's place.
            val keepChatUsed: Boolean = PrefKeys.keepChatUsed.get()
            if (keepChatUsed) {
                UiUtil.hideAll(tvNewMark)
                UiUtil.showAll(tvLastTime)
            } else {
                UiUtil.showAll(tvNewMark)
                UiUtil.hideAll(tvLastTime)
            }
        }
    }

    fun setMetaData(eventBus: EventBus) {
        // Later calls only reload the chat, so the first bus stays in use and any later one is
        // ignored.
        if (this::eventBus.isInitialized) {
            keepChatController.loadChatDetail(chatId)
            return
        }
        this.eventBus = eventBus
        eventBus.registerListenerIfAbsent(this)
        // Placeholder state: title from message 130 and blank message and time until the first
        // ChatListItem arrives.
        tvChatName.text = Localization.getMessage(130)
        tvLastMessage.text = ""
        tvLastTime.text = ""
        UiUtil.hideAll(tvNewMark)
        keepChatController.addListener(this)
        keepChatController.loadChatDetail(chatId)
    }

    init {
        val v = View.inflate(context, R.layout.layout_chatlist_keepchat_item, this)
        injectViewIds(v)
        injectClickListeners(v)
        injectViewIdArrays(v)
        // Long last messages are cut at the end with an ellipsis.
        tvLastMessage.ellipsize = TextUtils.TruncateAt.END
        LiteThemeColor.FG1.apply(tvChatName)
        LiteThemeColor.FG2.apply(tvLastMessage)
        LiteThemeColor.FG3.apply(tvLastTime)
        LiteThemeButton.LIST_ITEM.apply(this)
    }



}
