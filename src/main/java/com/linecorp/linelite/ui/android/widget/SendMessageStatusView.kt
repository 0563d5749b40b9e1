/*
 * Shows the delivery state beside an outgoing chat message: a time label and read mark once
 * complete, a send icon or upload progress while sending, and a fail icon on failure. The caller
 * sets chatId and localId. Attaching to a window registers the view with ChatService for that
 * chat, and each onUpdated for the matching id re-runs update on the UI thread. update reloads the
 * ChatHistory by localId and toggles child visibility, while the click handlers reload it the same
 * way and dispatch UI events through the event hub.
 */
package com.linecorp.linelite.ui.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.core.AppRuntime
import app.chat.api.ChatHistory
import app.chat.api.ChatHistoryObserver
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import app.chat.tabs.DevSetting
import app.ui.bitmap.UiUtil
import app.ui.bitmap.UiUtil.hideAll
import app.ui.bitmap.UiUtil.showAll
import app.annotations.FieldViewId
import app.annotations.MethodViewIds
import com.linecorp.linelite.R
import com.linecorp.linelite.app.main.chat.ChatService
import com.linecorp.linelite.app.main.chat.MessageFormatter
import com.linecorp.linelite.app.main.chat.MessageStatusType
import com.linecorp.linelite.app.main.chat.StatusType
import com.linecorp.linelite.app.main.chat.getMessageStatus as getMessageStatusType
import com.linecorp.linelite.app.main.chat.getExtra as getMetaValue
import com.linecorp.linelite.app.main.chat.isAttachmentMessage
import com.linecorp.linelite.app.main.chat.isStickerSound
import com.linecorp.linelite.app.module.base.eventhub.EventHub
import com.linecorp.linelite.ui.android.runOnUiThread
import com.linecorp.linelite.ui.android.runSafely
import com.linecorp.linelite.ui.android.chat.chatroom.UploadMediaAccessoryView

class SendMessageStatusView(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet), ChatHistoryObserver {
  @field:FieldViewId(R.id.layout_read_notification) lateinit var readMarkView: ReadMarkView
  @field:FieldViewId(R.id.li_tv_message_time) lateinit var tvMessageTime: TextView
  @field:FieldViewId(R.id.li_iv_status) lateinit var ivStatus: ImageView
  @field:FieldViewId(R.id.li_iv_download) lateinit var ivDownload: ImageView
  @field:FieldViewId(R.id.li_upload_accessory_view) lateinit var uploadProgress: UploadMediaAccessoryView
  @field:FieldViewId(R.id.iv_sticker_ic_sound) lateinit var ivStickerSound: ImageView
  /**
   * Nothing updates, listens or reacts to clicks while this is null; set it before the view is
   * attached, since listener registration reads it only on attach.
   */
  var chatId: String? = null
  /**
   * Id of the ChatHistory looked up through ChatService; onUpdated compares incoming ids against
   * it.
   */
  var localId = DEFAULT_LOCAL_ID

  fun update() {
    // A missing chat id or an unknown message leaves the current views untouched.
    chatId ?: return
    val chatService = ChatService.instance
    val dto = chatService.getChatHistory(localId) ?: return
    when (dto.getMessageStatusType()) {
      MessageStatusType.COMPLETE -> {
        // Optional debug prefix with the time between sending and sent
        var sentDelay: String? = ""
        // sentDelay is reassigned only after both timestamps parse and subtract, so a disabled
        // setting, a missing value or a failure inside the block leaves it empty; for example 1000
        // and 1250 give [250ms].
        runSafely {
          if (DevSetting.DISPLAY_MESSAGE_DELAY.get()) {
            val sendingTs = dto.getMetaValue("LK_SENDING_TS")
            val sentTs = dto.getMetaValue("LK_SENT_TS")
            if (sentTs != null && sendingTs != null) {
              sentDelay = StringBuilder().append('[').append(sentTs.toLong() - sendingTs.toLong()).append("ms]").toString()
            }
          }
        }
        tvMessageTime.text = sentDelay + MessageFormatter.formatDebugSuffix(dto)
        // Throws if the completed message has no chatId.
        readMarkView.bind(dto.chatId!!, dto.id)
        ivDownload.visibility = if (dto.isAttachmentMessage && DevSetting.ENABLE_SENT_ATTACHMENT_DOWNLOAD_BUTTON.get()) {
          View.VISIBLE
        } else {
          View.GONE
        }
        showAll(tvMessageTime, readMarkView)
        // With the dev setting on, a message whose status is SENT_ASYNC keeps the send icon even
        // after completing.
        if (DevSetting.DISPLAY_SENT_AYNC_STATUS.get() && dto.status == StatusType.SENT_ASYNC) {
          ivStatus.setImageResource(R.drawable.chatroom_ic_send)
          showAll(ivStatus)
        } else {
          hideAll(ivStatus)
        }
        hideAll(uploadProgress)
      }
      MessageStatusType.SENDING -> {
        if (dto.isAttachmentMessage) {
          val localMessageId = dto.id
          // When this accessory last showed another message, its progress and text are cleared
          // first so the old upload's values don't carry over.
          if (uploadProgress.localMessageId != localMessageId) {
            uploadProgress.progressView.setProgress(0)
            uploadProgress.statusText.text = ""
          }
          uploadProgress.localMessageId = localMessageId
          uploadProgress.chatHistory = chatService.getChatHistory(localMessageId)
          if (uploadProgress.cancelButton.visibility != View.VISIBLE) {
            uploadProgress.cancelButton.visibility = View.VISIBLE
          }
          // The accessory itself is registered to receive the transcode and upload progress events
          // from the hub.
          AppRuntime.eventHub.register(EventHub.Category.Progress, EventHub.Type.Progress_chat_message_file_transcode, uploadProgress)
          AppRuntime.eventHub.register(EventHub.Category.Progress, EventHub.Type.Progress_chat_message_file_upload, uploadProgress)
          showAll(uploadProgress)
          hideAll(ivStatus, tvMessageTime, readMarkView)
        } else {
          ivStatus.setImageResource(R.drawable.chatroom_ic_send)
          showAll(ivStatus)
          hideAll(tvMessageTime, readMarkView, uploadProgress)
        }
      }
      MessageStatusType.FAILED -> {
        ivStatus.setImageResource(R.drawable.chatroom_ic_fail)
        showAll(ivStatus)
        hideAll(tvMessageTime, readMarkView, uploadProgress)
      }
    }

    // Runs after every status branch, so the sound icon follows the sticker type whatever the
    // delivery state.
    if (dto.isStickerSound) {
      ivStickerSound.setColorFilter(UiUtil.getColorCompat(R.color.com_lightgrey))
      showAll(ivStickerSound)
    } else {
      hideAll(ivStickerSound)
    }
  }

  override fun onInserted(dto: ChatHistory) { /* Do nothing */ }

  override fun onRemoved(dto: ChatHistory) { /* Do nothing */ }

  override fun onUpdated(dto: ChatHistory) {
    // Messages without an id and updates for other messages are ignored; the redraw is posted to
    // the UI thread because update changes views.
    val id = dto.id ?: return
    if (id == localId) { runOnUiThread { update() } }
  }

  override fun onReset() { /* Do nothing */ }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Listening is tied to window attachment and keyed by the chatId at that moment.
    chatId?.apply { ChatService.instance.addEventListener(this, this@SendMessageStatusView)  }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    chatId?.apply { ChatService.instance.removeEventListener(this, this@SendMessageStatusView) }
  }

  @MethodViewIds(R.id.li_iv_download) fun onClickDownload() {
    chatId ?: return
    val chatHistory = ChatService.instance.getChatHistory(localId) ?: return
    AppRuntime.eventHub.dispatch(EventHub.Category.UI, EventHub.Type.UI_msg_attachment_download_icon_click, chatHistory)
  }

  @MethodViewIds(R.id.li_iv_status) fun onClickStatus() {
    chatId ?: return
    val chatHistory = ChatService.instance.getChatHistory(localId) ?: return
    // Only a failed message reacts to taps on the status icon, although the same icon also shows
    // the send state.
    if (chatHistory.getMessageStatusType() == MessageStatusType.FAILED) {
      AppRuntime.eventHub.dispatch(EventHub.Category.UI, EventHub.Type.UI_msg_failed_icon_click, chatHistory)
    }
  }

  init {
    // Inflating must come first: the annotated lateinit fields are assigned nowhere else and
    // depend on the injection calls that follow.
    inflate(context, R.layout.layout_send_message_status, this)
    injectViewIds(this, this)
    injectClickListeners(this, this)
    injectViewIdArrays(this, this)
  }

  companion object {
    const val DEFAULT_LOCAL_ID = 0
  }
}
