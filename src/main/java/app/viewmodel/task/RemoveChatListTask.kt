package app.viewmodel.task

import app.job.CancelableJob
import app.util.ResultCallback
import com.linecorp.linelite.app.main.chat.ChatService

/**
 * Leaves every chat in chatIds, one after another, as the chat list's "leave" option does for a
 * single chat. A failure stops the rest and goes to the callback.
 */
class RemoveChatListTask(
    val chatIds: ArrayList<String>,
    val continuation: ResultCallback?,
    callback: ResultCallback?
) : CancelableJob(callback) {
    override fun compute(): Any? {
        for (chatId in chatIds) {
            throwIfCancelled()
            ChatService.getInstance().leaveChat(chatId)
        }
        return null
    }
}
