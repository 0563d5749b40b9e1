package app.viewmodel.task

import app.core.AppRuntime
import app.job.CancelableJob
import app.rpc.result.UnsendMessageArgs
import app.rpc.result.UnsendMessageResult
import app.util.ResultCallback

class DeleteMessageTask(
    val messageId: Int,
    callback: ResultCallback
): CancelableJob(callback) {

    override fun compute(): Any? {
        val client = AppRuntime.thriftClientFactory.createTalkService()
        val args = UnsendMessageArgs()
        args.seq = 0
        args.setSeqIsSet(true)
        args.messageId = messageId.toString()
        client.sendBase("unsendMessage", args)
        val result = UnsendMessageResult()
        client.receiveBase(result, "unsendMessage")
        result.error?.let { throw it }
        return null
    }

}
