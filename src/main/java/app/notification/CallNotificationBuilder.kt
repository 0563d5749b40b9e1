package app.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.SystemClock
import app.call.type.GroupCallManager
import app.chat.api.ChatTitles
import app.chat.contact.ContactUtil
import app.res.Localization
import app.ui.bitmap.UiUtil
import app.util.IntPair
import com.linecorp.linelite.R
import com.linecorp.linelite.app.main.LineApplication
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.voip.CallUtil
import com.linecorp.linelite.ui.android.chat.chatroom.ChatRoomActivity
import com.linecorp.linelite.ui.android.notification.CallNotificationStatus
import com.linecorp.linelite.ui.android.notification.NotiBroadcastReceiver
import com.linecorp.linelite.ui.android.parseMidType
import com.linecorp.linelite.ui.android.voip.FreeCallScreenActivity
import com.linecorp.linelite.ui.android.voip.GroupCallScreenActivity
import com.linecorp.linelite.ui.android.voip.UrlGroupCallScreenActivity

/**
 * Builds a call-state notification for one target; every field is resolved at construction and
 * `build()` only applies them.
 */
class CallNotificationBuilder(
  private val context: Context,
  private val targetId: String,
  private val callNotificationStatus: CallNotificationStatus
) {

  private val builder = Notification.Builder(context)
  private var smallIconRes: Int
  private var title: String = ""
  private var contentText: String = ""
  private var ticker: String = ""
  private var contentIntent: PendingIntent
  private var autoCancel = false
  private var notificationFlags = 0
  private var largeIcon: Bitmap?
  private val priority = Notification.PRIORITY_MAX

  init {
    // Status ordinal 0 is a missed call
    smallIconRes = when (callNotificationStatus.ordinal) {
      0 -> R.drawable.status_ic_missed_call
      1 -> R.drawable.status_ic_incoming_call
      2 -> R.drawable.status_ic_outgoing_call
      3 -> R.drawable.status_ic_ongoing_call
      4 -> R.drawable.icon_status
      else -> throw NoWhenBranchMatchedException()
    }

    // Missed calls are dismissable and open the chat; every other status is pinned and opens a
    // call screen.
    if (callNotificationStatus.ordinal == 0) {
      title = Localization.getMessage(668)
      // Branches follow the ordinal of the mid type
      val midType = parseMidType(targetId)?.let {
        when (it.ordinal) {
          0 -> ContactUtil.getUserNameOrUnknown(targetId)
          1 -> ChatTitles.getChatTitle(targetId);
          2 -> ChatTitles.getChatTitle(targetId);
          else -> {
            LOG.log(LOG.LEVEL.WARN, "CallUtil.getCallName() Unsupported targetId=$targetId");
            ""
          }
        }
      } ?: run {
        LOG.log(LOG.LEVEL.WARN, "CallUtil.getCallName() Unsupported targetId=$targetId");
        ""
      }

      contentText = midType
      ticker = "$contentText $title"
      autoCancel = true
      notificationFlags = Notification.FLAG_AUTO_CANCEL
      // Request code from uptime gives each builder its own PendingIntent, so FLAG_UPDATE_CURRENT
      // doesn't overwrite an earlier one's extras.
      contentIntent = PendingIntent.getActivity(
        context,
        SystemClock.uptimeMillis().toInt(),
        ChatRoomActivity.createIntent(context, targetId),
        PendingIntent.FLAG_UPDATE_CURRENT
      )
    } else {
      title = CallUtil.getCallName(targetId)

      autoCancel = false
      notificationFlags = Notification.FLAG_ONGOING_EVENT or Notification.FLAG_NO_CLEAR
      // With no call session, the text is empty.
      contentText = when (GroupCallManager.freeCallSession?.status?.ordinal) {
        0, 3 -> Localization.getMessage(672)
        1, 2 -> Localization.getMessage(666)
        4 -> Localization.getMessage(671)
        else -> ""
      }

      /** Default for USER */
      var startCallActivityIntent = FreeCallScreenActivity.createIntent(context, targetId)
      // Branches follow the ordinal of the mid type
      parseMidType(targetId)?.let {
        when (it.ordinal) {
          0 -> {
            startCallActivityIntent = FreeCallScreenActivity.createIntent(context, targetId)
          }
          // Group targets replace the session-status text set above with the group call message.
          1 -> {
            startCallActivityIntent = GroupCallScreenActivity.createIntent(context, targetId)
            contentText = CallUtil.getOngoingCallMessage()
          }
          2 -> {
            // A known group opens the URL call screen; otherwise it falls back to the normal group
            // screen.
            startCallActivityIntent = if (GroupCallManager.containsGroup(targetId))
              UrlGroupCallScreenActivity.newIntent(context, targetId)
            else
              GroupCallScreenActivity.createIntent(context, targetId)
            contentText = CallUtil.getOngoingCallMessage()
          }
          else -> LOG.log(LOG.LEVEL.WARN, "invalid mid type")
        }
      } ?: run {
        LOG.log(LOG.LEVEL.WARN, "invalid mid type")
      }

      contentIntent = PendingIntent.getActivity(
        context,
        SystemClock.uptimeMillis().toInt(),
        startCallActivityIntent,
        PendingIntent.FLAG_UPDATE_CURRENT
      )
    }

    // Square 48dp icon, converted to pixels for the current density.
    largeIcon =
      NotificationHelper.getNotificationIcon(targetId, IntPair(UiUtil.dipToPxLegacy(48), UiUtil.dipToPxLegacy(48)))
  }


  fun build(): Notification {
    builder.setContentTitle(title)
    builder.setContentText(contentText)
    builder.setTicker(ticker)
    builder.setContentIntent(contentIntent)
    largeIcon?.let { builder.setLargeIcon(largeIcon) }

    builder.setSmallIcon(smallIconRes)
    builder.setWhen(System.currentTimeMillis())
    builder.setAutoCancel(autoCancel)
    builder.setPriority(priority)

    // Only an incoming call on Q or later gets a full-screen intent, and it reuses the content
    // intent.
    if (UiUtil.isSdkAtLeastQ() && callNotificationStatus == CallNotificationStatus.INCOMING) {
      builder.setFullScreenIntent(contentIntent, true)
    }

    if (callNotificationStatus.ordinal == 0) {
      NotificationHelper.applySoundAndPriority(builder)
    }

    // Missed calls post on the chat message channel so they follow message sound settings; live
    // call states share the call channel.
    if (UiUtil.isSdkAtLeastOreo()) {
      builder.setChannelId(
        when (callNotificationStatus.ordinal) {
          0 -> "noti_channel_chat_new_message"
          else -> "noti_channel_call_status"
        }
      )
    }

    if (UiUtil.isSdkAtLeastLollipop()) {
      when (callNotificationStatus.ordinal) {
        // Missed call offers reply and call back; incoming offers decline and answer; other states
        // offer only hang-up.
        0 -> {
          val replyIntent = createBroadcastIntent(targetId, "com.linecorp.linelite.android.ACTION_CALL_REPLY")
          builder.addAction(
            Notification.Action(
              R.drawable.action_ic_message,
              Localization.getMessage(669),
              replyIntent
            )
          )

          val startCallIntent = createBroadcastIntent(targetId, "com.linecorp.linelite.android.ACTION_CALL_START")
          builder.addAction(
            Notification.Action(
              R.drawable.action_ic_answer_call,
              Localization.getMessage(667),
              startCallIntent
            )
          )
        }
        1 -> {
          val rejectIntent = createBroadcastIntent(targetId, "com.linecorp.linelite.android.ACTION_CALL_HANGUP")
          builder.addAction(
            Notification.Action(
              R.drawable.action_ic_endcall_decline,
              Localization.getMessage(665),
              rejectIntent
            )
          )

          val answerIntent = createBroadcastIntent(targetId, "com.linecorp.linelite.android.ACTION_CALL_ANSWER")
          builder.addAction(
            Notification.Action(
              R.drawable.action_ic_answer_call,
              Localization.getMessage(664),
              answerIntent
            )
          )
        }
        else -> {
          val rejectIntent = createBroadcastIntent(targetId, "com.linecorp.linelite.android.ACTION_CALL_HANGUP")
          builder.addAction(
            Notification.Action(
              R.drawable.action_ic_endcall_decline,
              Localization.getMessage(670),
              rejectIntent
            )
          )
        }
      }
    }

    return builder.build().also {
      // Replaces every flag the builder set, so notificationFlags alone decides auto-cancel and
      // ongoing behaviour.
      it.flags = notificationFlags
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        it.color = context.resources.getColor(R.color.notification_small_icon_bg)
      }
    }
  }

  /**
   * Request code is always 0, so PendingIntents are told apart only by action: a later target with
   * the same action updates the targetId extra of the earlier one.
   */
  fun createBroadcastIntent(targetId: String, action: String): PendingIntent {
    val broadcastIntent = Intent(action).putExtra("targetId", targetId)
      .setClass(
        LineApplication.getInstance().applicationContext,
        NotiBroadcastReceiver::class.java
      )
    return PendingIntent.getBroadcast(context, 0, broadcastIntent, PendingIntent.FLAG_UPDATE_CURRENT)
  }
}
