package com.linecorp.linelite.app.module.voip.notification

import app.chat.api.getStringResource
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.SystemClock
import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.android.image.NotificationHelper
import com.linecorp.linelite.app.module.base.util.ImageSize
import com.linecorp.linelite.app.module.voip.CallUtil
import com.linecorp.linelite.ui.android.chat.chatroom.ChatRoomActivity
import app.ui.bitmap.UiUtil as UIUtil
import com.linecorp.linelite.ui.android.voip.CallScreenIntents

class CallNotificationBuilder(private val context: Context, private val targetId: String, private val callStatus: CallNotificationStatus) {
    private val builder: Notification.Builder
    private var contentTitle: String = ""
    private var contentText: String = ""
    private var ticker: String = ""
    private var smallIconRes: Int = 0
    private var contentIntent: PendingIntent? = null
    private var autoCancel: Boolean = false
    private var flags: Int = 0
    private var largeIcon: Bitmap? = null

    init {
        this.builder = Notification.Builder(context)

        //Set Icon
        when (callStatus) {
            CallNotificationStatus.MISSED -> smallIconRes = R.drawable.status_ic_missed_call
            CallNotificationStatus.INCOMING -> smallIconRes = R.drawable.status_ic_incoming_call
            CallNotificationStatus.OUTGOING -> smallIconRes = R.drawable.status_ic_outgoing_call
            CallNotificationStatus.ONGOING -> smallIconRes = R.drawable.status_ic_ongoing_call
            CallNotificationStatus.UNKNOWN -> smallIconRes = R.drawable.icon_status
        }

        //Set title, message and content intent
        when (callStatus) {
            CallNotificationStatus.MISSED -> {
                contentTitle = getStringResource(443)
                contentText = CallUtil.getCallName(targetId)
                ticker = "$contentText $contentTitle"
                autoCancel = true
                flags = Notification.FLAG_AUTO_CANCEL
                //go chatroom
                contentIntent = PendingIntent.getActivity(context, SystemClock.uptimeMillis().toInt(), ChatRoomActivity.createIntent(context, targetId), PendingIntent.FLAG_UPDATE_CURRENT)
            }
            else -> {
                contentTitle = CallUtil.getCallName(targetId)
                contentText = CallUtil.getNotificationMessage()
                autoCancel = false
                flags = Notification.FLAG_NO_CLEAR or Notification.FLAG_ONGOING_EVENT
                //go call screen
                contentIntent = PendingIntent.getActivity(context, SystemClock.uptimeMillis().toInt(), CallScreenIntents.createIntent(context, targetId), PendingIntent.FLAG_UPDATE_CURRENT)
            }
        }
        largeIcon = NotificationHelper.loadNotificationIcon(targetId, ImageSize(UIUtil.dpToPx(48), UIUtil.dpToPx(48)), null)
    }

    fun build(): Notification {
        builder.setContentTitle(contentTitle)
        builder.setContentText(contentText)
        builder.setTicker(ticker)
        builder.setContentIntent(contentIntent)
        largeIcon?.let {
            builder.setLargeIcon(it)
        }
        builder.setSmallIcon(smallIconRes)

        builder.setWhen(System.currentTimeMillis())
        builder.setAutoCancel(autoCancel)
        builder.setPriority(Notification.PRIORITY_MAX)

        if (callStatus == CallNotificationStatus.MISSED) {
            NotificationHelper.applyNotificationSettings(builder, true)
        }

        //lollipop+ specific API
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            when (callStatus) {
                CallNotificationStatus.INCOMING -> {
                    var title: CharSequence = getStringResource(440)
                    var actionIntent = PendingIntent.getBroadcast(context, 0, Intent(CallNotificationReceiver.actionHangup), PendingIntent.FLAG_UPDATE_CURRENT)
                    builder.addAction(Notification.Action(R.drawable.action_ic_endcall_decline, title, actionIntent))

                    title = getStringResource(439)
                    actionIntent = PendingIntent.getBroadcast(context, 0, Intent(CallNotificationReceiver.actionAnswer), PendingIntent.FLAG_UPDATE_CURRENT)
                    builder.addAction(Notification.Action(R.drawable.action_ic_answer_call, title, actionIntent))
                }
                CallNotificationStatus.MISSED -> {
                    var title: CharSequence = getStringResource(444)
                    var actionIntent = PendingIntent.getBroadcast(context, 0, Intent(CallNotificationReceiver.actionReply).putExtra(CallNotificationReceiver.extraTargetId, targetId), PendingIntent.FLAG_UPDATE_CURRENT)
                    builder.addAction(Notification.Action(R.drawable.action_ic_message, title, actionIntent))

                    title = getStringResource(442)
                    actionIntent = PendingIntent.getBroadcast(context, 0, Intent(CallNotificationReceiver.actionCall).putExtra(CallNotificationReceiver.extraTargetId, targetId), PendingIntent.FLAG_UPDATE_CURRENT)
                    builder.addAction(Notification.Action(R.drawable.action_ic_answer_call, title, actionIntent))
                }
                else -> {
                    val title = getStringResource(445)
                    val actionIntent = PendingIntent.getBroadcast(context, 0, Intent(CallNotificationReceiver.actionHangup), PendingIntent.FLAG_UPDATE_CURRENT)
                    builder.addAction(Notification.Action(R.drawable.action_ic_endcall_decline, title, actionIntent))
                }
            }
        }

        val notification = builder.build()
        notification.flags = flags
        //lollipop+ specific API
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            notification.color = context.resources.getColor(R.color.notification_small_icon_bg)

        return notification
    }
}
