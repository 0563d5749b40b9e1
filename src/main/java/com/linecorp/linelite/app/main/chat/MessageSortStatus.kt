package com.linecorp.linelite.app.main.chat

import app.chat.api.ChatHistory

/**
 * Where a message stands for ordering entries of the same ctime: still waiting to be sent, received
 * but unread, or fetched (sent, or received and read). Declared in that order.
 */
enum class MessageSortStatus {
    WAITING,
    UNREAD,
    FETCHED
}

fun messageStatusOf(dto: ChatHistory): MessageSortStatus = when {
    dto.getMessageStatus() != MessageStatusType.COMPLETE -> MessageSortStatus.WAITING
    dto.isUnreadMessage -> MessageSortStatus.UNREAD
    else -> MessageSortStatus.FETCHED
}
