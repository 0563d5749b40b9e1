/*
 * Stores one key-value pair on the server through putKeyValue and returns null. Any exception
 * propagates to the job.
 */
package app.viewmodel.task

import app.core.AppRuntime
import app.job.CancelableJob
import app.util.ResultCallback

class SaveKeyValueTask(
    val key: String,
    val value: String,
    val continuation: ResultCallback,
    callback: ResultCallback
) : CancelableJob(callback) {

    override fun compute(): Any? {
        AppRuntime.thriftClientFactory.createTalkService().putKeyValue(key, value)
        return null
    }

}
