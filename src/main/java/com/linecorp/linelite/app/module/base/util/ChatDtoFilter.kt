/*
 * Predicate on a chat: true for a valid chat id while keepChatUsed is off, and otherwise true only
 * when the chat has unread messages.
 */
package com.linecorp.linelite.app.module.base.util

import app.chat.api.ChatDto2
import app.prefs.PrefKeys
import com.linecorp.linelite.app.main.chat.ChatService

object ChatDtoFilter : (ChatDto2) -> Boolean {

    override fun invoke(dto: ChatDto2): Boolean {
        return if (ChatService.isValidChatId(dto.chatId) && !PrefKeys.keepChatUsed.get())
            true
        else
            dto.unreadCount > 0
    }
}
