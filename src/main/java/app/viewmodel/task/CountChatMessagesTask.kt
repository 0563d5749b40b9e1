package app.viewmodel.task

import app.job.CancelableJob
import app.util.ResultCallback
import com.linecorp.linelite.app.main.chat.ChatService

/**
 * Counts the members of the chat whose read mark covers the message with the given server id,
 * that is sidBeforeJoin <= serverId <= sidLastRead. The result is an Int.
 */
class CountChatMessagesTask(private val chatId: String, private val serverId: Long, private val resultCallback: ResultCallback, callback: ResultCallback) : CancelableJob(callback) {

    override fun compute(): Any {
        return ChatService.instance.getChatReadMarks(chatId).getAllReadMarks()
            .count { it.sidBeforeJoin <= serverId && it.sidLastRead >= serverId }
    }
}
