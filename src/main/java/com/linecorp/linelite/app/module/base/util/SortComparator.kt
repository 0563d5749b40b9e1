/*
 * Orders chats by mode. Mode 0 compares modTime alone. Mode 1 puts chats that pass ChatDtoFilter
 * ahead of those that fail it and compares modTime within each group. RECENT and UNREAD are the
 * shared instances for these two modes.
 */
package com.linecorp.linelite.app.module.base.util

import app.chat.api.ChatDto2
import app.util.CommonUtils

class SortComparator(private val mode: Int) : Comparator<ChatDto2> {

    companion object {
        val RECENT = SortComparator(0)
        val UNREAD = SortComparator(1)
    }

    override fun compare(o1: ChatDto2?, o2: ChatDto2?): Int {
        return when(mode) {
            // Compares o2's modTime against o1's, reversing the argument order, and the same
            // reversal is used within both groups of mode 1.
            0-> CommonUtils.compareLongs(o2!!.modTime, o1!!.modTime)
            1-> {
                val lastAvailable = ChatDtoFilter
                when {
                    lastAvailable(o1!!) && lastAvailable(o2!!)-> CommonUtils.compareLongs(o2.modTime, o1.modTime)
                    !lastAvailable(o1) && !lastAvailable(o2!!)-> CommonUtils.compareLongs(o2.modTime, o1.modTime)
                    // When exactly one chat passes the filter, that chat sorts first: -1 places o1
                    // ahead and 1 places o2 ahead.
                    lastAvailable(o1) && !lastAvailable(o2!!)-> -1
                    !lastAvailable(o1) && lastAvailable(o2!!)-> 1
                    else-> 0
                }
            }
            else-> throw NullPointerException()
        }
    }
}
