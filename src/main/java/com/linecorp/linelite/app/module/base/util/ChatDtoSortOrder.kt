/*
 * Gives the chat list two orderings, each backed by a comparator picked by an integer kind. Kind 0
 * puts the newest lastCreatedTime first, and kind 1 puts chats with unread messages above chats
 * without any.
 */
package com.linecorp.linelite.app.module.base.util

import com.linecorp.linelite.app.main.chat.ChatDto
import java.util.Comparator

enum class ChatDtoSortOrder(val comparator: Comparator<ChatDto>) {
    RECENT_TOP(ChatDtoSortOrderComparator.RECENT),
    UNREAD_TOP(ChatDtoSortOrderComparator.UNREAD);

    /**
     * Any kind other than 0 or 1 throws KotlinNullPointerException only when compare runs, not
     * when the comparator is built.
     */
    class ChatDtoSortOrderComparator(val kind: Int) : Comparator<ChatDto> {

        override fun compare(dto1: ChatDto, dto2: ChatDto): Int {
            /* ret values
             * -1 : dto1 will be above dto2
             * 1 : dto1 will be under dto2
             * 0 : dto1 and dto2 will be same order
             */
            return when (kind) {
                // The arguments are swapped to get descending order: dto1 at time 100 and dto2 at
                // time 200 gives a positive result, so dto1 goes below.
                0 -> dto2.lastCreatedTime.compareTo(dto1.lastCreatedTime)
                // Example: dto1 with 3 unread and dto2 with 0 gives -1, and two unread chats give
                // 0. A negative count on dto1 reaches the final 0.
                1 -> if (dto1.unreadMessageCount > 0) {
                    // 위에 추가.
                    if (dto2.unreadMessageCount != 0) 0 else -1
                } else {
                    // 아래 추가.
                    if (dto1.unreadMessageCount == 0) {
                        if (dto2.unreadMessageCount > 0) 1 else 0
                    } else {
                        0
                    }
                }
                else -> throw KotlinNullPointerException()
            }
        }

        companion object {
            val RECENT = ChatDtoSortOrderComparator(0)
            val UNREAD = ChatDtoSortOrderComparator(1)
        }
    }
}
