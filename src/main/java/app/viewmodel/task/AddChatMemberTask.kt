/*
 * Removes one member from a chat as a cancelable background job: compute() wraps memberMid in a
 * one-element Vector, passes it with chatMid to ChatApi.deleteOthersFromChat, and returns null.
 */
package app.viewmodel.task

import app.job.CancelableJob
import app.util.ResultCallback
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.UrlGroupCallViewModel
import java.util.Vector

class AddChatMemberTask(
    val viewModel: UrlGroupCallViewModel,
    val chatMid: String,
    val memberMid: String,
    val continuation: ResultCallback?,
    listener: ResultCallback?
) : CancelableJob(listener) {
    override fun compute(): Any? {
        app.chat.api.ChatApi.deleteOthersFromChat(chatMid, Vector<String>().apply { add(memberMid) })
        return null
    }
}
