/*
 * A cancelable job that deletes the chat with chatId through ChatService and returns null. Only
 * callback is passed on to CancelableJob.
 */
package app.viewmodel.task

import app.job.CancelableJob
import com.linecorp.linelite.app.main.chat.ChatService
import app.util.ResultCallback

class ChatRemoveTask(
    val chatId: String,
    val resultListener3: ResultCallback?,
    callback: ResultCallback?
) : CancelableJob(callback) {
    public override fun compute(): Any? {
        ChatService.getInstance().deleteChat(chatId)
        return null
    }
}
