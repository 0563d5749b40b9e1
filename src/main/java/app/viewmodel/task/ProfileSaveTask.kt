/*
 * Makes sure a file exists at the path held in value, downloading it from key with a no-op
 * listener only when the file is missing, and returns that path as the job's result.
 */
package app.viewmodel.task

import app.job.CancelableJob
import app.util.Downloader
import app.util.DownloadListener
import app.util.FileUtil
import app.util.ResultCallback
import java.io.IOException

class ProfileSaveTask (private val value: String, private val key:String, private val resultCallback: ResultCallback, callback: ResultCallback) : CancelableJob(callback) {

    @Throws(IOException::class)
    override fun compute(): Any {
        if (!FileUtil.fileExists(value)) {
            Downloader.downloadFile(key, value, DownloadListener.NO_OP)
        }
        return value
    }

}
