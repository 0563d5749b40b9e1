package com.linecorp.linelite.app.module.base.util

import com.linecorp.linelite.app.main.chat.ChatDto

object LastCreatedTimeComparator: Comparator<ChatDto> {
    /**
     * Arguments are swapped, so the ordering is descending: newest chats first.
     */
    override fun compare(chat1: ChatDto, chat2: ChatDto): Int =
            compare(chat2.lastCreatedTime, chat1.lastCreatedTime)

    private fun compare(time1: Long, time2: Long): Int = time1.compareTo(time2)
}
