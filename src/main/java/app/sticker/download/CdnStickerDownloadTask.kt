/*
 * Background job that fetches one sticker file from the CDN sticker server into a local path. It
 * returns at once if the path is already downloading, and treats an existing file as done.
 * cancelDownload runs for the path after either the existing-file check or the transfer.
 */
package app.sticker.download

import com.linecorp.linelite.app.main.sticker.download.StickerDownloadManager
import com.linecorp.linelite.app.module.network.conninfo.ConnInfoServerType

import app.job.NamedJob
import app.net.transport.ObsService
import app.util.FileUtil

class CdnStickerDownloadTask(private val filePath: String, private val uri: String, name: String) : NamedJob(name) {

    override fun run() {
        val downloadManager = StickerDownloadManager.instance

        if (downloadManager.isDownloading(filePath)) {
            return
        }

        if (FileUtil.fileExists(filePath)) {
            StickerDownloadManager.cancelDownload(downloadManager, filePath)
            return
        }

        val callback = StickerDownloadManager.StickerLoadCallback(filePath)
        // The callback is stored under the file path before the transfer starts, and it is also
        // passed to the transfer call.
        StickerDownloadManager.callbacks[filePath] = callback

        ObsService.downloadToFileProbeLength(ConnInfoServerType.CDN_STICKER, uri, filePath, callback)
        StickerDownloadManager.cancelDownload(downloadManager, filePath)
    }
}
