package app.chat.api

import app.util.CommonUtils
import com.linecorp.linelite.app.main.chat.MessageSortStatus as MessageStatusType
import com.linecorp.linelite.app.main.chat.messageStatusOf

/**
 * Sorts by ctime ascending. On equal ctime, WAITING sorts before UNREAD, which sorts before
 * FETCHED.
 */
object ChatHistoryComparator : Comparator<ChatHistory> {

    override fun compare(dto1: ChatHistory, dto2: ChatHistory): Int {

        val time1 = dto1.ctime
        val time2 = dto2.ctime

        if (time1 != time2) {
            return CommonUtils.compareLongs(time1, time2)
        }

        val status1 = messageStatusOf(dto1)
        val status2 = messageStatusOf(dto2)

        // Equal statuses fall back to id order, so both ids must be non-null whenever ctime and
        // status tie.
        return when (status1) {

            MessageStatusType.WAITING -> when (status2) {

                MessageStatusType.WAITING -> dto1.id!!.compareTo(dto2.id!!)
                MessageStatusType.UNREAD -> -1
                MessageStatusType.FETCHED -> -1
            }

            MessageStatusType.UNREAD -> when (status2) {

                MessageStatusType.WAITING -> 1

                MessageStatusType.UNREAD -> dto1.id!!.compareTo(dto2.id!!)

                MessageStatusType.FETCHED -> -1
            }

            MessageStatusType.FETCHED -> when (status2) {

                MessageStatusType.WAITING, MessageStatusType.UNREAD -> 1

                MessageStatusType.FETCHED -> dto1.id!!.compareTo(dto2.id!!)
            }
        }
    }
}
