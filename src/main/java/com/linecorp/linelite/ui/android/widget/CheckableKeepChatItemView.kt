/*
 * A selectable chat row that shows a name, a last message and a time next to a checkbox. The
 * constructor gets the shared ChatListViewModel, takes chatId from the account's user id, inflates
 * the layout and binds the annotated views. While the row is attached, it listens to the view
 * model and to Chat_modified hub events. Once setMetaData has supplied an EventBus, it also
 * listens on that bus. Hub events and setMetaData both call loadChatDetail(chatId), and
 * ChatListItem posts on the bus for that chatId refresh the texts on the UI thread.
 */
package com.linecorp.linelite.ui.android.widget

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.base.eventhub.EventHub
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.ui.android.registerListenerIfAbsent
import com.linecorp.linelite.ui.android.runOnUiThread
import com.linecorp.linelite.ui.android.chat.text.ManipulateTextView

import constant.LiteThemeButton
import constant.LiteThemeColor

import app.annotations.FieldViewId
import app.chat.model.ChatListItem
import app.event.EventHubListener
import app.viewmodel.ViewModelListener
import app.viewmodel.ViewModelRegistry
import app.viewmodel.task.ChatListViewModel
import app.util.StringUtil
import app.ui.bitmap.UiUtil
import app.res.Localization
import app.core.AppRuntime
import com.linecorp.linelite.app.main.chat.ChatDto
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds

class CheckableKeepChatItemView @JvmOverloads constructor (
		context: Context,
		attrs: AttributeSet
) : LinearLayout(context,attrs), ViewModelListener, EventHubListener {

	private val chatRepository: ChatListViewModel
	val chatId : String

	init {
		chatRepository = ViewModelRegistry.instance.getViewModel(ChatListViewModel::class.java)
		// The !! throws if getUserId returns null, so the view cannot be built without it.
		chatId = AppRuntime.lineAccountInfo.getUserId()!!
		val root = inflate(getContext(), R.layout.layout_chatlist_keepchat_checkable_item, this)
		// Injection must run before the styling below, because those lateinit fields are empty
		// until then and reading them would throw.
		injectViewIds(this, root)
		injectClickListeners(this, root)
		injectViewIdArrays(this, root)
		tvLastMessage.setEllipsize(TextUtils.TruncateAt.END)
		LiteThemeColor.FG1.apply(tvChatName)
		LiteThemeColor.FG2.apply(tvLastMessage)
		LiteThemeColor.FG3.apply(tvLastTime)
		LiteThemeButton.LIST_ITEM.apply(this)
	}

	@FieldViewId(R.id.li_tv_keep_chat_name)
	lateinit var tvChatName: TextView
	@FieldViewId(R.id.li_tv_keep_chat_last_message)
	lateinit var tvLastMessage: ManipulateTextView
	@FieldViewId(R.id.li_tv_keep_chat_last_time)
	lateinit var tvLastTime: TextView
	@FieldViewId(R.id.li_cb_select_chat)
	lateinit var checkBox: CheckBox

	lateinit var eventBus : EventBus

	override fun onNext(data: Any) {
	}

	override fun onError(ex: Throwable) {
		LOG.logFullException(ex, "")
	}

	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		chatRepository.addListener(this)
		chatRepository.loadChatDetail(chatId)
		AppRuntime.eventHub.register(EventHub.Category.Chat, EventHub.Type.Chat_modified, this)
		// eventBus is only set by setMetaData, so an attach before that call skips bus
		// registration.
		if(this::eventBus.isInitialized){
			eventBus.registerListenerIfAbsent(this)
		}
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		chatRepository.removeListener(this)
		AppRuntime.eventHub.unregister(EventHub.Category.Chat, EventHub.Type.Chat_modified, this)
		// Unregisters only when a bus was given and this view is still registered on it.
		if(this::eventBus.isInitialized && eventBus.isRegistered(this)){
			eventBus.unregister(this)
		}
	}

	/**
	 * BACKGROUND delivery runs off the main thread, so view updates are posted with runOnUiThread.
	 */
	@Subscribe(threadMode = ThreadMode.BACKGROUND)
	fun onEvent(cli: ChatListItem) {
		// Items for other chats are dropped here, and the check is repeated inside the posted
		// block.
		if(chatId != cli.chatId){
			return
		}
		runOnUiThread {
			if (StringUtil.equalsNullSafe(chatId, cli.chatId)) {
				// An empty last message shows localized message 129 in its place.
				if (StringUtil.isEmpty(cli.lastMessage)) {
					tvLastMessage.setText(Localization.getMessage(129))
				} else {
					val unicornContentMetaMap = cli.lastMessageUnicornContentMetaMap
					// Text with a mention meta map goes through setTextWithMentions. Otherwise the
					// manipulated text is replaced only if it changed.
					if (unicornContentMetaMap != null) {
						tvLastMessage.setTextWithMentions(cli.lastMessage,
								unicornContentMetaMap)
					} else {
						UiUtil.setManipulatedTextIfChanged(tvLastMessage,
								cli.lastMessage)
					}
				}
				UiUtil.setTextIfChanged(tvLastTime, cli.time)
			}
		}
	}

	override fun onEvent(category: EventHub.Category, type: EventHub.Type, event: Any) {
		// A non-ChatDto event becomes null, and a null chatId never equals the non-null chatId, so
		// the event is ignored.
		val modifiedItem = event as? ChatDto
		if(chatId == modifiedItem?.chatId){
			chatRepository.loadChatDetail(chatId)
		}
	}

	fun setCheckBoxSelected(selected: Boolean){
		checkBox.setChecked(selected)
	}

	/**
	 * The first call stores the bus, registers on it, shows message 130 as a placeholder name with
	 * blank texts, then adds the listener and loads. Later calls only reload.
	 */
	fun setMetaData(eventBus: EventBus) {
		if(!this::eventBus.isInitialized){
			this.eventBus = eventBus
			eventBus.registerListenerIfAbsent(this)
			tvChatName.setText(Localization.getMessage(130))
			tvLastMessage.setText("")
			tvLastTime.setText("")
			chatRepository.addListener(this)
			chatRepository.loadChatDetail(chatId)
		} else chatRepository.loadChatDetail(chatId)
	}


}
