/*
 * Handles the buttons on call and chat notifications. It reads the target id extra and, depending
 * on the action, answers the current one-to-one call, hangs up the call that matches the target's
 * mid type, opens that chat room, or starts a call after the call-permission check. The last two
 * also dismiss the notification for that target.
 */
package com.linecorp.linelite.app.module.voip.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.linecorp.linelite.ui.android.parseMidType
import app.core.AppRuntime
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.voip.CallManager
import com.linecorp.linelite.ui.android.chat.chatroom.ChatRoomActivity
import com.linecorp.linelite.ui.android.common.UiHelper
import app.rpc.result.ChatType as MidType

class CallNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        LOG.info("VOIP", "NotificationAction=${action}")

        val targetId = intent.getStringExtra(extraTargetId)
        if (action == actionAnswer) {
            // Answer ignores the target id and acts on whichever one-to-one call is current.
            CallManager.currentFreeCall()?.answer()
        } else if (action == actionHangup) {
            // Hangup picks the call by the target's kind; any other kind does nothing.
            when(parseMidType(targetId)) {
                MidType.USER -> CallManager.currentFreeCall()?.hangUp()
                MidType.ROOM, MidType.GROUP -> CallManager.currentGroupCall()?.hangUp()
                else -> {}
            }
        } else if (action == actionReply) {
            context.startActivity(ChatRoomActivity.createIntent(context, targetId))
            AppRuntime.notiPresenter.dismiss(targetId)
        } else if (action == actionCall) {
            UiHelper.runWithCallPermission(UiHelper.INSTANCE, context , StartCallRunnable(context, targetId))
            AppRuntime.notiPresenter.dismiss(targetId)
        }
    }

    companion object {

        /**
         * Each action must equal the one set on the notification's intent, or onReceive matches no
         * branch and does nothing.
         */
        var actionAnswer         = "com.linecorp.linelite.android.ACTION_ANSWER"
        var actionHangup         = "com.linecorp.linelite.android.ACTION_HANGUP"
        var actionReply          = "com.linecorp.linelite.android.ACTION_REPLY"
        var actionCall           = "com.linecorp.linelite.android.ACTION_CALL"

        var extraTargetId = "targetId"
    }
}
