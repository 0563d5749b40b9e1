/*
 * Deletes the local chat data for each given chat id in order and returns null. An exception stops
 * the loop, so later ids are left untouched.
 */
package app.viewmodel.task

import app.job.CancelableJob
import app.util.ResultCallback
import com.linecorp.linelite.app.main.chat.ChatService

class LeaveChatsTask(
    val chatIds: ArrayList<String>,
    val continuation: ResultCallback,
    callback: ResultCallback
) : CancelableJob(callback) {

    override fun compute(): Any? {
        for(chatId in chatIds) {
            ChatService.instance.deleteChatData(chatId)
        }
        return null
    }

}
