/*
 * Pairs each chat-list sort order with a SortComparator: by modTime, or with ChatDtoFilter matches
 * first.
 */
package com.linecorp.linelite.app.module.base.util

import app.chat.api.ChatDto2

enum class ChatDtoNewSortOrder(val comparator: Comparator<ChatDto2>?) {
    RECENT_TOP(SortComparator.RECENT),
    UNREAD_TOP(SortComparator.UNREAD);
}
