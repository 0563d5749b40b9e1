/*
 * Renames a group on the server by sending an updateChat request flagged with the NAME attribute,
 * logging the request and response, and then refetching the group chats. If no local group chat
 * exists for groupId, nothing is sent. In both cases compute returns null.
 */
package app.viewmodel.task

import app.chat.api.ChatApi
import app.job.CancelableJob
import app.rpc.result.UpdateChatRequest
import app.rpc.result.UpdatedChatAttribute
import app.util.ResultCallback
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.GroupViewModel

class RenameGroupTask(
    val viewModel: GroupViewModel,
    val groupId: String,
    val groupName: String,
    val continuation: ResultCallback,
    callback: ResultCallback
) : CancelableJob(callback) {

    override fun compute(): Any? {

        val chatApi = viewModel.chatApi
        ChatApi.getGroupChat(groupId)?.let { chat ->

            chat.chatName = groupName

            val request = UpdateChatRequest().apply {
                this.chat = chat
                this.updatedAttribute = UpdatedChatAttribute.NAME
            }
            chatApi.logRequest(request)
            val response = ChatApi.thriftClient.getClient().updateChat(request)
            chatApi.logResponse(response)
            chatApi.fetchGroupChats(groupId)
        }

        return null
    }

}
