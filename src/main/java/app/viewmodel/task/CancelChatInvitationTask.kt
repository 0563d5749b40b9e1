/*
 * Cancels one member's pending invitation to a group chat as a cancelable job. compute() logs a
 * request naming the member and the group, sends it through a client from ChatApi.clientProvider
 * and reads the reply. On success it logs the response and drops the member from the group's
 * invitees; otherwise it throws.
 */
package app.viewmodel.task

import app.chat.api.ChatApi
import app.job.CancelableJob
import app.rpc.result.CancelChatInvitationArgs
import app.rpc.result.CancelChatInvitationRequest
import app.rpc.result.CancelChatInvitationResponse
import app.rpc.result.CancelChatInvitationResult
import app.util.ResultCallback
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.GroupViewModel
import java.util.Vector
import org.apache.thrift.TApplicationException

class CancelChatInvitationTask (private val viewModel: GroupViewModel, private val mid: String,
                                private val groupId: String,
                                private val callback: ResultCallback,
                                resultCallback: ResultCallback)
    : CancelableJob(resultCallback) {

    override fun compute(): Any? {
        val targets = Vector<String>()
        targets.add(mid)

        val groupApi = viewModel.groupApi
        val request = CancelChatInvitationRequest()
        request.reqSeq = 0
        request.chatMid = groupId
        // The same one-element vector is passed to removeInvitees after a successful reply.
        request.set = targets.toSet()
        groupApi.logRequest(request)

        val client = ChatApi.clientProvider.get()
        val args = CancelChatInvitationArgs()
        args.request = request
        client.sendBase("cancelChatInvitation", args)
        val result = CancelChatInvitationResult()
        // Fills result in place with the reply to the call just sent.
        client.receiveBase(result, "cancelChatInvitation")
        if (result.isSetSuccess()) {
            val response: CancelChatInvitationResponse = result.success
            groupApi.logResponse(response)
            groupApi.removeInvitees(groupId, targets)
        } else {
            val error = result.e
            // A server error is rethrown as is; with neither success nor error set, a
            // MISSING_RESULT exception is thrown instead.
            if (error != null) {
                throw error
            }
            else throw TApplicationException(TApplicationException.MISSING_RESULT, "");
        }

        return null
    }
}
