/*
 * Uploads the image file at imgPath to a path built from "/os/g/" and the group id, for example
 * "/os/g/abc" for group abc.
 */
package app.viewmodel.task

import app.job.CancelableJob
import app.net.transport.ObsService
import app.util.ResultCallback

class SendGroupImageTask(
    val groupId: String,
    val imgPath: String,
    val continuation: ResultCallback,
    callback: ResultCallback
) : CancelableJob(callback) {

    override fun compute(): Any? {
        ObsService.uploadImage("/os/g/" + groupId, imgPath, null)
        return null
    }

}
