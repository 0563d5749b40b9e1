/*
 * Builds the notification actions for one chat: a direct-reply action with a text field and a
 * mark-as-read action. Both go through createBroadcastIntent, so tapping either one sends a
 * broadcast to NotiBroadcastReceiver that carries the chat id. The action string is what tells the
 * two apart.
 */
package app.notification

import android.app.Notification
import android.app.PendingIntent
import android.app.RemoteInput
import android.content.Context
import android.content.Intent
import app.res.Localization
import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.notification.NotiBroadcastReceiver

class ChatReplyNotification(
  val context: Context,
  val chatId: String,
  val title: String,
  val content: String,
  val tickerText: String,
  val createdTime: Long
) {

  companion object {
    /**
     * The extra key under which the chat id reaches the receiver.
     */
    private const val EXTRA_CHAT_ID = "targetId"
  }

  var builder = Notification.Builder(context)

  fun createBroadcastIntent(mid: String, action: String): PendingIntent {
    val broadcastIntent = Intent(action).putExtra(EXTRA_CHAT_ID, mid)
      .setClass(
        context,
        NotiBroadcastReceiver::class.java
      )
    // Both actions for a chat use the request code mid.hashCode(). They still yield separate
    // PendingIntents because their action strings differ. FLAG_UPDATE_CURRENT refreshes the extras
    // of a matching existing PendingIntent.
    return PendingIntent.getBroadcast(context, mid.hashCode(), broadcastIntent, PendingIntent.FLAG_UPDATE_CURRENT)
  }

  fun createChatReplyAction(): Notification.Action {

    val directReplyIntent = createBroadcastIntent(chatId, "com.linecorp.linelite.android.ACTION_CHAT_DIRECT_REPLY")

    val replyAction = Notification.Action.Builder(
      R.drawable.action_ic_chat_reply,
      Localization.getMessage(61),
      directReplyIntent
    )

    // The text the user types is returned in the RemoteInput results under this key.
    val replyRemoteInput = RemoteInput.Builder("remote_input_reply_message")
      .setLabel(Localization.getMessage(61))
      .build()

    replyAction.addRemoteInput(replyRemoteInput)
    // Lets the system suggest generated replies for this action.
    replyAction.setAllowGeneratedReplies(true)
    return replyAction.build()
  }

  fun createMarkAsReadAction(): Notification.Action {

    val markAsReadIntent = createBroadcastIntent(chatId, "com.linecorp.linelite.android.ACTION_CHAT_MARK_AS_READ")

    return Notification.Action.Builder(
      R.drawable.popup_spinner_ic_read_all,
      Localization.getMessage(355),
      markAsReadIntent
    ).build()
  }
}
