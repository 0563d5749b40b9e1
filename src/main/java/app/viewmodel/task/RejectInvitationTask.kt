/*
 * Rejects a pending group invitation on the server and then clears the local traces of it. compute
 * skips groups not marked as invited and sends rejectChatInvitation as a raw send/receive pair. On
 * success it removes the group from the invited set, its notification and its chat. A result
 * without success rethrows the returned error or, if there is none, a MISSING_RESULT exception.
 */
package app.viewmodel.task

import app.chat.api.ChatApi
import app.chat.group.util.ChatHelper
import app.job.CancelableJob
import app.rpc.result.RejectChatInvitationArgs
import app.rpc.result.RejectInvitationRequest
import app.rpc.result.RejectChatInvitationResult
import app.util.ResultCallback
import com.linecorp.linelite.app.main.chat.ChatService
import com.linecorp.linelite.app.main.etc.NotiManager
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.GroupViewModel
import org.apache.thrift.TApplicationException

class RejectInvitationTask(
    val viewModel: GroupViewModel,
    val groupId: String?,
    val continuation: ResultCallback,
    callback: ResultCallback
) : CancelableJob(callback) {

    override fun compute(): Any? {
        // groupId must be non-null. Groups not marked as invited return null without any server
        // call.
        if (!ChatHelper.isInvitedGroup(groupId!!)) {
            LOG.log(LOG.LEVEL.DEBUG, "[DEFENCE] LINELITE-1185")
            return null
        }
        val chatApi = viewModel.chatApi
        val request = RejectInvitationRequest().apply {
            reqSeq = 0
            chatMid = groupId
        }
        chatApi.logRequest(request)
        val client = ChatApi.thriftClient.getClient()
        val args = RejectChatInvitationArgs().apply { this.request = request }
        client.sendBase("rejectChatInvitation", args)
        val result: RejectChatInvitationResult = RejectChatInvitationResult()
        client.receiveBase(result, "rejectChatInvitation")
        // Local cleanup runs only after the server confirms, so a failure leaves the invitation in
        // place locally.
        if(result.isSetSuccess) {
            val success = result.getSuccess()
            chatApi.logResponse(success)
            ChatApi.invitedGroupSetDao.remove(groupId)
            NotiManager.removeGroupInvitation(groupId)
            ChatService.instance.deleteChat(groupId)
        } else {
            result.getError()?.let { throw it } ?: throw TApplicationException(TApplicationException.MISSING_RESULT, "")
        }
        return null
    }

}
