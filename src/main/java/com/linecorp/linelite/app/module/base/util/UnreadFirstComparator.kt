package com.linecorp.linelite.app.module.base.util

import com.linecorp.linelite.app.main.chat.ChatDto

object UnreadFirstComparator: Comparator<ChatDto> {
    /**
     * Only unread-or-not matters; chats in the same group return 0 and keep order.
     */
    override fun compare(chat1: ChatDto, chat2: ChatDto): Int {
        if (chat1.unreadMessageCount > 0) {
            if (chat2.unreadMessageCount == 0) {
                return -1
            }
        }
        if (chat1.unreadMessageCount == 0) {
            if (chat2.unreadMessageCount > 0) {
                return 1
            }
        }
        return 0
    }
}
