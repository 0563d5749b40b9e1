/*
 * Creates a group chat with the given name and member mids through a Thrift createChat call run as
 * a CancelableJob. compute builds the request, passes it and the reply through chatApi's onRequest
 * and onResponse, stores the new chat locally, and returns its chatMid. A failure is raised as the
 * server's exception, or as MISSING_RESULT when the reply holds neither.
 */
package app.viewmodel.task

import app.chat.api.ChatApi
import app.job.CancelableJob
import app.rpc.result.ChatType2
import app.rpc.result.CreateChatArgs
import app.rpc.result.CreateChatRequest
import app.rpc.result.CreateChatResult
import app.util.ResultCallback
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.GroupViewModel
import org.apache.thrift.TApplicationException

class CreateChatTask(
    val groupViewModel: GroupViewModel,
    val groupName: String,
    val mids: List<String>,
    val scheduler: ResultCallback,
    callback: ResultCallback
) : CancelableJob(callback) {

    override fun compute(): Any? {
        groupViewModel.chatApi.run {
            val request = CreateChatRequest()
            request.reqSeq = 0
            // Marks reqSeq as set, so the value 0 is written into the request.
            request.setReqSeqIsSet(true)
            request.type = ChatType2.GROUP
            // toSet drops duplicate mids.
            request.targetUserMids = mids.toSet()
            request.name = groupName
            onRequest(request)
            val client = ChatApi.clientProvider.get()
            val args = CreateChatArgs()
            args.request = request
            // send the createChat call and read its result
            client.sendBase("createChat", args)
            val result = CreateChatResult()
            client.receiveBase(result, "createChat")
            if (result.isSetSuccess()) {
                val apiRet = result.success
                onResponse(apiRet)
                // The chat is saved and marked as joined before its mid is returned, so later
                // local lookups by chatMid find it.
                ChatApi.groupChatDao.save(apiRet.chat)
                ChatApi.joinedGroupSetDao.add(apiRet.chat.chatMid)
                return apiRet.chat.chatMid
            }
            result.exception?.let { throw it }
            throw TApplicationException(TApplicationException.MISSING_RESULT, "")
        }
    }
}
