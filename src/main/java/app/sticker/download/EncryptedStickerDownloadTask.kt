/*
 * Background job that fetches a sticker whose request body is built from a key. It passes the
 * encrypted message to postRequest for the uri. It writes the response to the local path only if
 * those bytes decode as a bitmap, and it skips paths that are already downloading or already on
 * disk.
 */
package app.sticker.download

import com.linecorp.linelite.app.main.sticker.download.StickerDownloadManager

import app.chat.api.decodeBitmapWithRetry
import app.job.NamedJob
import app.sticker.StickerMessageEncryptor
import app.ui.bitmap.ByteArrayBitmapLoader
import app.util.FileUtil

class EncryptedStickerDownloadTask(private val filePath: String, private val uri: String, private val key: String, name: String) : NamedJob(name) {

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
        StickerDownloadManager.callbacks[filePath] = callback



        val encryptedMessage = StickerMessageEncryptor.encryptMessage(key)
        val downloadBytes = StickerDownloadHelper.postRequest(uri, encryptedMessage)

        // A response that does not decode leaves no file behind, so a later requestFile finds no
        // cached file and queues a download again.
        if (ByteArrayBitmapLoader(downloadBytes).decodeBitmapWithRetry() != null) {
            FileUtil.writeBytes(filePath, downloadBytes)
        }

        StickerDownloadManager.cancelDownload(downloadManager, filePath)
    }
}
