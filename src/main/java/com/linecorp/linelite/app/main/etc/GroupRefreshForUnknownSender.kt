package com.linecorp.linelite.app.main.etc

import app.chat.api.ChatApi
import kotlin.jvm.internal.Lambda

// Requests a group refresh unless the sender is already a known member of the chat.
class GroupRefreshForUnknownSender(
        @JvmField val chatId: String,
        @JvmField val fromMid: String
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        var isInChat = false

        // A group chat not found locally counts as not containing the sender, so it also triggers
        // a refresh.
        val groupChat = ChatApi.getGroupChat(chatId)
        if (groupChat != null) {
            val memberMap = groupChat.extra.groupExtra.memberMids
            if (memberMap.containsKey(fromMid)) {
                isInChat = true
            }
        }

        // A refresh is queued only when the sender is not found among the chat's members.
        if (!isInChat) {
            ChatApi.groupUpdater.enqueueGroupRefresh(chatId)
        }
    }
}
