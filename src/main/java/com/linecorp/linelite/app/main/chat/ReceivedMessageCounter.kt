package com.linecorp.linelite.app.main.chat

import app.chat.api.ChatDto2
import java.util.concurrent.ConcurrentHashMap

/** Per chat, the newest message sid already counted as unread in this process. */
private val lastCountedSid = ConcurrentHashMap<String, Long>()

/**
 * Counts a received message as unread when it lies after the chat's last read message and was not
 * counted before (a message is reported again when it is modified). True when the chat changed.
 */
fun applyReceivedMessage(chat: ChatDto2, sid: Long?): Boolean {
    if (sid == null || sid <= (chat.sidLastRead ?: 0L)) return false
    val counted = lastCountedSid[chat.chatId]
    if (counted != null && sid <= counted) return false
    lastCountedSid[chat.chatId] = sid
    chat.unreadCount += 1
    return true
}
