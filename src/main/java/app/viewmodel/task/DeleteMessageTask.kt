package app.viewmodel.task

import app.core.AppRuntime
import app.job.CancelableJob
import app.util.ResultCallback

class DeleteMessageTask(
    val messageId: Int,
    callback: ResultCallback
): CancelableJob(callback) {

    override fun compute(): Any? {
        val client = AppRuntime.thriftClientFactory.createTalkService()
        client.respondKeyExchange(messageId, null, null)
        return null
    }

}
