package app.chat.api

import app.job.CancelableJob
import app.util.ResultCallback

class ChatHistoryCountTask(
    val chatId: Long,
    val source: ResultCallback?,
    callback: ResultCallback?
) : CancelableJob(callback) {

    /**
     * Returns the sum of unreadCount over the chats the filter returns; an empty result gives 0.
     */
    override fun compute(): Any? {
        var count = 0
        val chats: List<ChatDto2> = ChatTabs.filterChatsByTab(this.chatId)
        for (dto in chats) {
            count += dto.unreadCount
        }
        return count
    }
}
