package com.linecorp.linelite.app.module.base.util

import com.linecorp.linelite.app.main.chat.ChatDto

import java.util.Collections

object ChatSorter {
    /**
     * Sorts in place; Collections.sort is stable, so ties keep their current order.
     */
    fun sort(list: ArrayList<ChatDto>, order: ChatDtoSortOrder) {
        val comparator = order.comparator
        Collections.sort(list, comparator)
    }
}
