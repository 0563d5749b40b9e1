package app.viewmodel.task

import app.job.CancelableJob
import app.util.ResultCallback

class DeleteMessageTask(
    val messageId: Int,
    callback: ResultCallback
): CancelableJob(callback) {

    override fun compute(): Any? {
        // The server call is UnsendMessageTask's: unsendMessage, its error thrown.
        UnsendMessageTask(null, null, messageId.toLong()).compute()
        return null
    }

}
