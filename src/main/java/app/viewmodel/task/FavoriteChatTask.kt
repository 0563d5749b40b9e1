/*
 * Sets or clears a group chat's favorite flag with an updateChat request that changes only
 * FAVORITE_TIMESTAMP, then refreshes the group through fetchGroupChats. If the group is not found
 * locally, nothing is sent. The result is always null.
 */
package app.viewmodel.task

import app.chat.api.ChatApi
import app.chat.api.getClockSkew
import app.job.CancelableJob
import app.rpc.result.UpdatedChatAttribute
import app.rpc.result.UpdateChatRequest
import app.util.ResultCallback
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.GroupViewModel

class FavoriteChatTask(
        val groupViewModel: GroupViewModel,
        val groupId: String,
        val favorite: Boolean,
        val scheduler: ResultCallback,
        callback: ResultCallback
) : CancelableJob(callback) {

    override fun compute(): Any? {
        groupViewModel.chatApi.run {
            val chat = ChatApi.getGroupChat(groupId)
            if (chat != null) {
                // Favoriting stores the value from getClockSkew(), and unfavoriting stores 0.
                chat.favoriteTimestamp = if (favorite) getClockSkew() else 0L
                val request = UpdateChatRequest()
                request.chat = chat
                // Tells the server which attribute of the full chat object to apply.
                request.updatedAttribute = UpdatedChatAttribute.FAVORITE_TIMESTAMP
                onRequest(request)
                val response = ChatApi.clientProvider.get().updateChat(request)
                onResponse(response)
                fetchGroupChats(groupId)
            }
        }
        return null
    }

}
