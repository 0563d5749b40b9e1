/*
 * Pairs each notification kind with a resource id used as its notification id.
 */
package com.linecorp.linelite.ui.android.notification

import com.linecorp.linelite.R

enum class NotificationType(val id: Int) {
	CHAT_NEW_MESSAGE(R.id.noti_chat_new_message),
	CHAT_SUMMARY(R.id.noti_chat_summary),
	GROUP_INVITE(R.id.noti_group_invitation),
	MISSED_CALL(R.id.noti_missed_call),

	ACTIVE_CALL(R.id.noti_active_call_service),
	DEBUG(R.id.noti_debug)
}
