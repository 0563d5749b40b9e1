package com.linecorp.linelite.ui.android.notification

import app.chat.api.ChatApi
import kotlin.jvm.internal.Ref

// Loads the chat room for the notification title into [room]
class NotiTitleRoomLoader(
	private val room: Ref.ObjectRef<Any?>,
	private val chatId: String
) : () -> Unit {
	/**
	 * The caller reads the result from room.element after this returns.
	 */
	override fun invoke() {
		room.element = ChatApi.fetchRoom(chatId)
	}
}
