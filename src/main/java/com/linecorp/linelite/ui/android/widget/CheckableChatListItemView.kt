/*
 * Renders one row of a selectable chat list for the chat bound through setMetaData. Reloads come
 * from three sources: ChatListViewModel, ChatService history removals for that chat, and the
 * App_talk_op_process_end hub event; each one calls loadChatDetail. Results arrive as ChatListItem
 * on a background thread and are applied on the UI thread, after stale and repeated items are
 * dropped. The row then draws the name, last message, time and thumbnail, shows the checkbox and
 * hides the unread and failure indicators. Listener registration follows attach and detach, and
 * rebinding to another chat moves the ChatService listener.
 */
package com.linecorp.linelite.ui.android.widget

import org.greenrobot.eventbus.ThreadMode

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.linecorp.linelite.R
import com.linecorp.linelite.app.main.chat.ChatService
import com.linecorp.linelite.app.main.chat.getMentionMap as mentionMap
import com.linecorp.linelite.app.module.base.eventhub.EventHub
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatListEmptyEvent
import com.linecorp.linelite.ui.android.runOnUiThread
import com.linecorp.linelite.ui.android.chat.text.ManipulateTextView

import constant.LiteThemeButton
import constant.LiteThemeColor

import app.annotations.FieldViewId
import app.main.menu.UnreadBadgeSpan
import app.chat.model.ChatListItem
import app.event.EventHubListener
import app.viewmodel.ViewModelListener
import app.viewmodel.ViewModelRegistry
import app.viewmodel.task.ChatListViewModel
import app.util.StringUtil
import app.ui.bitmap.UiUtil
import app.chat.api.ChatHistory
import app.chat.api.ChatHistoryObserver
import app.chat.api.injectViewIds
import app.chat.api.injectViewIdArrays
import app.chat.api.injectClickListeners
import app.chat.api.equalsNullableString
import app.chat.contact.ContactImages
import app.core.AppRuntime

import org.greenrobot.eventbus.Subscribe

/**
 * 채팅 목록의 checkable item view
 */
class CheckableChatListItemView @JvmOverloads internal constructor(context: Context, attrs: AttributeSet)
  : LinearLayout(context, attrs), ViewModelListener, ChatHistoryObserver {

  /**
   * Null until setMetaData runs, and every reload path checks it first.
   */
  var chatId: String? = null
  /**
   * The last item drawn; an equal item is skipped, and the field is cleared on rebind so the new
   * chat's first item always draws.
   */
  var lastUpdatedChatListItem: ChatListItem? = null
  private val eventListener  = object : EventHubListener{
    override fun onEvent(category: EventHub.Category, type: EventHub.Type, data: Any?) {
    // Events that arrive before the row is bound to a chat are ignored.
    if (chatId == null) return
      viewModel.loadChatDetail(chatId!!)
    }
  }

  // region View set
  @FieldViewId(R.id.li_iv_chat_thumb) lateinit var ivProfile: RoundThumbnailImageView
  @FieldViewId(R.id.li_iv_onair) lateinit var ivOnAir: OnAirImageView
  @FieldViewId(R.id.li_tv_chat_name) lateinit var tvChatName: LineChatNameTextView
  @FieldViewId(R.id.li_tv_chat_last_message) lateinit var tvLastMessage: ManipulateTextView
  @FieldViewId(R.id.li_tv_chat_last_time) lateinit var tvLastTime: TextView
  @FieldViewId(R.id.li_tv_chat_unread_count) lateinit var tvUnreadCount: TextView
  @FieldViewId(R.id.li_iv_failed_msg) lateinit var ivFailed: ImageView
  @FieldViewId(R.id.li_cb_select_chat) lateinit var checkBox: CheckBox
  // endregion

  lateinit var viewModel: ChatListViewModel

  init {
    val rootView = inflate(context, R.layout.layout_chatlist_checkable_item, this)
    injectViewIds(this, rootView)
    injectClickListeners(this, rootView)
    injectViewIdArrays(this, rootView)
    viewModel = ViewModelRegistry.instance
        .getViewModel<ChatListViewModel>(ChatListViewModel::class.java)
    tvLastMessage.setTextEllipsize(TextUtils.TruncateAt.END)

    LiteThemeColor.FG1.apply(tvChatName)
    LiteThemeColor.FG2.apply(tvLastMessage)
    LiteThemeColor.FG3.apply(tvLastTime)
    LiteThemeButton.LIST_ITEM.apply(this)
  }

  fun setCheckBoxSelected(selected: Boolean) {
    checkBox.isChecked = selected
  }
  
  /**
   * Removing a history entry can change the chat's last message, so the row reloads its detail.
   */
  override fun onRemoved(dto: ChatHistory) {
    if (chatId != null) viewModel.loadChatDetail(chatId!!)
  }

  @Subscribe
  fun dummy(cle: ChatListEmptyEvent) {}

  override fun onNext(data: Any) {}

  /**
   * Errors are only logged, and the row keeps whatever it drew last.
   */
  override fun onError(ex: Throwable) {
    LOG.logFullException(ex, "")
  }

  fun setMetaData(chatId: String) {
    // Rebinding to the same chat only reloads, which keeps the current text on screen instead of
    // blanking it.
    if (equalsNullableString(this.chatId, chatId)) {
      viewModel.loadChatDetail(chatId)
      return
    }

    // The old chat's ChatService listener is removed before chatId is overwritten, because
    // afterwards it can no longer be named.
    if (this.chatId != null)
      ChatService.getInstance().removeEventListener(this.chatId!!, this)
    this.chatId = chatId
    ivProfile.setMetadata(chatId)
    ivProfile.setPopupListener(null)
    ivOnAir.setMetaData(chatId)
    tvChatName.setMetaData(chatId)
    tvChatName.textDecorator = UnreadBadgeSpan(chatId, UnreadBadgeSpan.getAlarmOffIcon(), true)
    // Clears the previous chat's content so it never shows under the new chat while the detail
    // loads.
    tvLastMessage.text = ""
    tvLastTime.text = ""
    lastUpdatedChatListItem = null
    tvUnreadCount.visibility = View.GONE
    ivFailed.visibility = View.GONE

    viewModel.addListener(this)
    viewModel.loadChatDetail(chatId)
    ChatService.getInstance().addEventListener(this.chatId!!, this)
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    viewModel.addListener(this)
    // A row that is reattached, for example after recycling, registers again for the chat it still
    // holds and refreshes it.
    if (chatId != null) {
      viewModel.loadChatDetail(chatId!!)
      ChatService.getInstance().addEventListener(chatId!!, this)
    }
    AppRuntime.eventHub.register(EventHub.Category.App, EventHub.Type.App_talk_op_process_end, eventListener)
 }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    viewModel.removeListener(this)
    AppRuntime.eventHub.unregister(EventHub.Category.App, EventHub.Type.App_talk_op_process_end, eventListener)
    if (chatId != null) {
      ChatService.getInstance().removeEventListener(chatId!!, this)
    }
  }

  /**
   * Delivered on a background thread; items for other chats are dropped before anything is posted
   * to the UI thread.
   */
  @Subscribe(threadMode = ThreadMode.BACKGROUND)
  fun onEvent(cli: ChatListItem) {
    if (chatId == null || chatId != cli.chatId) return

    runOnUiThread runnable@ {
      // The row may be rebound to another chat between the post and the run, so the id is checked
      // again on the UI thread.
      if (!StringUtil.equalsNullSafe(this@CheckableChatListItemView.chatId, cli.chatId)) {
        return@runnable
      }
      if (cli == lastUpdatedChatListItem) return@runnable
      lastUpdatedChatListItem = cli

      // Space reserved next to the name: a chat with alarms off and a group call reserves 20 dp +
      // 40 dp = 60 dp, plus the measured width of its member count.
      var fixedSpaceWidth = 0
      if (!cli.notification) {
        fixedSpaceWidth += iconSpacing
      }
      if (cli.groupCall) {
        fixedSpaceWidth += onAirIconSize
      }
      fixedSpaceWidth += UiUtil.measureMemberCountWidth(tvChatName.paint, chatId)
      tvChatName.setEllipsize(TextUtils.TruncateAt.END, fixedSpaceWidth)

      tvChatName.refreshName(cli.chatId)
      val lastHistoryDto = ChatService.getInstance().getLastChatHistory(chatId!!)
      // Mention spans are drawn only when the chat has a stored last history entry; otherwise
      // plain text is set, and only if it changed.
      if (lastHistoryDto != null) {
        tvLastMessage.setTextWithMentions(cli.lastMessage, lastHistoryDto.mentionMap())
      } else {
        UiUtil.setManipulatedTextIfChanged(tvLastMessage, cli.lastMessage)
      }
      UiUtil.setTextIfChanged(tvLastTime, cli.time)

      // A checkable row never shows the failure or unread indicators, and the checkbox is always
      // visible.
      UiUtil.hideAll(ivFailed)
      UiUtil.hideAll(tvUnreadCount)
      UiUtil.showAll(checkBox)

      // ordinals 0 and 1 use the chat's own thumbnail, 2 the default group image
      when (cli.groupStatus.ordinal) {
        0, 1 -> ivProfile.setMetadata(chatId)
        // The chat metadata is set to null before the default group bitmap, sized to the list
        // thumbnail dimension, is assigned; ordinals other than 0 to 2 leave the thumbnail as it
        // is.
        2 -> {
          ivProfile.setMetadata(null)
          ivProfile.setImageBitmap(ContactImages.getDefaultRoundGroupImage(
              resources.getDimensionPixelSize(R.dimen.chat_list_profile_thumb_size)
          ))
        }
      }
    }
  }

  override fun onReset() {}

  /**
   * Inserts, updates and resets are ignored, so only removals trigger a reload through
   * ChatService.
   */
  override fun onInserted(dto: ChatHistory) {}

  override fun onUpdated(dto: ChatHistory) { }

  companion object {
    /**
     * Converted from dp once, when the class loads: 20 dp for an alarm-off chat and 40 dp for the
     * on-air icon.
     */
    private val iconSpacing = UiUtil.dipToPxLegacy(20)
    private val onAirIconSize = UiUtil.dipToPxLegacy(40)
  }
  
}
