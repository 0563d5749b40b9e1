/*
 * Handles the action intents fired from chat, call and group invitation notifications, keyed by a
 * targetId extra that holds a user or chat id. An intent without targetId is traced and dropped.
 * Otherwise the action string picks one step on the call sessions, the chat service or the group
 * view model, and several actions also cancel the matching notification. Unknown actions do
 * nothing.
 */
package com.linecorp.linelite.ui.android.notification

import android.app.RemoteInput
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.ui.bitmap.UiUtil
import app.call.type.GroupCallManager
import app.util.ResultCallback
import app.viewmodel.ViewModelRegistry
import app.viewmodel.task.AcceptChatInvitationTask
import app.viewmodel.task.RejectInvitationTask
import app.notify.NotificationPresenterImpl
import app.core.AppRuntime
import app.chat.api.ChatHistorySender
import app.chat.api.joinWithSpaces
import app.notification.NotificationHelper
import com.linecorp.linelite.app.main.chat.ChatService
import com.linecorp.linelite.app.main.etc.NotiManager
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.GroupViewModel
import com.linecorp.linelite.app.module.base.util.DevTracer
import com.linecorp.linelite.app.module.voip.CallType
import com.linecorp.linelite.app.module.voip.CallUtil
import com.linecorp.linelite.ui.android.chat.chatroom.ChatRoomActivity
import com.linecorp.linelite.ui.android.common.LitePermissionTool
import com.linecorp.linelite.ui.android.parseMidType
import com.linecorp.linelite.ui.android.runSafely
import com.linecorp.linelite.ui.android.voip.FreeCallScreenActivity
import app.rpc.result.ChatType

class NotiBroadcastReceiver : BroadcastReceiver() {
	override fun onReceive(context: Context, intent: Intent) {
		val action = intent.action
		val targetId: String? = intent.getStringExtra("targetId")
		// A missing targetId is traced with the action and the extras' key names and then ignored,
		// since every branch below needs it.
		if (targetId == null) {
			runSafely {
				DevTracer.traceNotiTargetIdIsNull("action=" + action + ", keys=" + joinWithSpaces(intent.extras?.keySet()))
			}
			return
		}
		LOG.debugFormat("NotiReceiver", "NotificationAction=$action targetId=$targetId")

		when (action) {
			"com.linecorp.linelite.android.ACTION_CALL_REPLY" -> {
				// Replying from a missed call opens the chat room and clears that missed call
				// notification.
				context.startActivity(ChatRoomActivity.createIntent(context, targetId))
				(AppRuntime.notiPresenter as NotificationPresenterImpl).cancelMissedCallNotification(targetId)
			}
			"com.linecorp.linelite.android.ACTION_CALL_ANSWER" -> {
				// On Android 10 and above, the call screen is started before accepting; below
				// that, only the session is accepted.
				if (UiUtil.isSdkAtLeastQ()) {
					context.startActivity(FreeCallScreenActivity.createIntent(context, targetId))
				}
				// Without a free call session, nothing is accepted.
				GroupCallManager.freeCallSession?.acceptCall()
			}
			"com.linecorp.linelite.android.ACTION_CALL_HANGUP" -> {
				// A user id ends the one-to-one free call, a group or room id hangs up the group
				// call, and other types are ignored.
				when (parseMidType(targetId)) {
					ChatType.USER -> GroupCallManager.freeCallSession?.terminateCall()
					ChatType.GROUP, ChatType.ROOM -> GroupCallManager.groupCallSession?.hangUp()
					else -> {}
				}
			}
			"com.linecorp.linelite.android.ACTION_CALL_START" -> {
				// The audio call is placed only inside the permission callback, while the missed
				// call notification is cancelled right after the request.
				LitePermissionTool.requestAudioAndPhoneWithOptions(context) {
					CallUtil.sendCall(context, targetId, CallType.AUDIO, false)
				}
				(AppRuntime.notiPresenter as NotificationPresenterImpl).cancelMissedCallNotification(targetId)
			}
			"com.linecorp.linelite.android.ACTION_CHAT_DIRECT_REPLY" -> if (UiUtil.isSdkAtLeastNougat()) {
				// Direct reply needs Android 7.0 or later; null results or a missing reply text
				// leave the notification in place.
				RemoteInput.getResultsFromIntent(intent)?.let {
					val replyMessage = it.getCharSequence("remote_input_reply_message")
					if (replyMessage != null) {
						// Sending counts as reading: the chat is marked checked, its notification
						// is cancelled and the badge count is refreshed.
						ChatHistorySender.sendText(targetId, replyMessage.toString())
						ChatService.requestChatChecked(targetId)
						(AppRuntime.notiPresenter as NotificationPresenterImpl).cancelChatNotification(targetId)
						NotiManager.requestUpdateIconBadgeCount()
					}
					// The lambda's result is unused.
					null
				}
			}
			"com.linecorp.linelite.android.ACTION_CHAT_MARK_AS_READ" -> {
				// Runs the same three steps as direct reply, without sending a message.
				ChatService.requestChatChecked(targetId)
				(AppRuntime.notiPresenter as NotificationPresenterImpl).cancelChatNotification(targetId)
				NotiManager.requestUpdateIconBadgeCount()
			}
			"com.linecorp.linelite.android.ACTION_CHAT_NOTI_DELETED" -> NotificationHelper.cancelChatNotifications(targetId)
			"com.linecorp.linelite.android.ACTION_GROUP_INVITE_ACCEPT" -> {
				// One callback fills both callback parameters of the task. The invitation
				// notification is cleared only on success, and a failure shows an error through
				// the receiver's context.
				val model = ViewModelRegistry.instance.getViewModel(GroupViewModel::class.java)
                val callback = object: ResultCallback {
                    override fun onException(throwable: Throwable) {
                        UiUtil.showErrorAsync(context, throwable)
                    }
                    override fun onSuccess(result: Any?) {
                        NotificationHelper.cancelGroupInvitation(targetId)
                    }
                }
				model.taskExecutor.execute(
                    AcceptChatInvitationTask(model, targetId, callback, callback)
				)
			}
			"com.linecorp.linelite.android.ACTION_GROUP_INVITE_DECLINE" -> {
				val model = ViewModelRegistry.instance.getViewModel(GroupViewModel::class.java)
                val callback = object: ResultCallback {
                    override fun onException(throwable: Throwable) {
                        UiUtil.showErrorAsync(context, throwable)
                    }
                    override fun onSuccess(result: Any?) {
                        NotificationHelper.cancelGroupInvitation(targetId)
                    }
                }
                // Same flow as accepting, but rejects the invitation.
                model.taskExecutor.execute(
                    RejectInvitationTask(model, targetId, callback, callback)
                )
			}
		}
	}

}
