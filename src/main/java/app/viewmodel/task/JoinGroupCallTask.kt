/*
 * Joins a group call from its URL as a cancelable job and returns the chat's mid. compute() sends
 * a joinChatByCallUrl Thrift request on a fresh client. On success it stores the returned chat in
 * GroupCallManager's maps, the group chat DAO and GroupCallTypeStore, then returns its chatMid. A
 * declared server error is rethrown, and a reply with neither success nor error becomes a
 * MISSING_RESULT TApplicationException.
 */
package app.viewmodel.task

import app.core.AppRuntime
import app.chat.api.ChatApi
import app.call.type.GroupCallManager
import app.call.type.GroupCallTypeStore
import app.job.CancelableJob
import app.util.ResultCallback
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.UrlGroupCallViewModel
import app.rpc.result.JoinChatByCallUrlArgs
import app.rpc.result.JoinChatByCallUrlRequest
import app.rpc.result.JoinChatByCallUrlResult
import app.rpc.result.MediaMode
import org.apache.thrift.TApplicationException

class JoinGroupCallTask(
    val viewModel: UrlGroupCallViewModel,
    val callUrl: String,
    val continuation: ResultCallback?,
    listener: ResultCallback?
) : CancelableJob(listener) {
    override fun compute(): String? {
        val request = JoinChatByCallUrlRequest()
        request.urlId = callUrl
        // The isSet flag must be marked so that Thrift writes out the primitive reqSeq even though
        // its value is 0.
        request.reqSeq = 0
        request.setReqSeqIsSet(true)
        viewModel.logRequest(request)
        val client = AppRuntime.thriftClientFactory.createClient()
        val joinChatByCallUrlArgs = JoinChatByCallUrlArgs()
        joinChatByCallUrlArgs.request = request
        client.send("joinChatByCallUrl", joinChatByCallUrlArgs)
        val result = JoinChatByCallUrlResult()
        client.receive(result, "joinChatByCallUrl")
        if (result.isSetSuccess) {
            val response = result.success
            viewModel.logResponse(response)
            // Both maps are keyed by the call URL: one holds the chat mid and the other the chat
            // name.
            GroupCallManager.groupIdByUser[callUrl] = response.chat.chatMid
            GroupCallManager.userByGroupId[callUrl] = response.chat.chatName
            ChatApi.groupChatDao.save(response.chat)
            GroupCallTypeStore.getInstance().setType(response.chat.chatMid, MediaMode.VIDEO)
            return response.chat.chatMid
        } else if (result.error != null) {
            throw result.error
        } else {
            throw TApplicationException(TApplicationException.MISSING_RESULT, "")
        }
    }
}
