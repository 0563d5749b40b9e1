package app.viewmodel.task

import app.rpc.result.Chat

/**
 * Orders the favorites of the friend list, newest first, by the time each was made a favorite
 * (Chat.favoriteTimestamp). A Contact carries no such time in this model and counts as 0, so
 * favorite friends follow the groups and keep their order among themselves (the sort is stable).
 */
class TimestampComparator : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int = timestampOf(o2).compareTo(timestampOf(o1))

    private fun timestampOf(item: Any): Long = (item as? Chat)?.favoriteTimestamp ?: 0L

    companion object {
        @JvmField
        val instance = TimestampComparator()
    }
}
