/*
 * Relays a standard download's callbacks to the listeners that requestStandardDownload registered
 * under its key in TransferQueue.originalDownloadListeners; after the key is removed, each
 * callback does nothing.
 */
package app.chat.media

import app.util.DownloadListener

class StandardProgressListener(key: Long) : DownloadListener {

    val key : Long = key

    override fun onError(error: Exception) {
        TransferQueue.notifyError(TransferQueue.originalDownloadListeners.get(key), error)
    }

    override fun onProgress(current: Long, total: Long) {
        TransferQueue.notifyProgress(TransferQueue.originalDownloadListeners.get(key), current, total)
    }

    override fun onStart(current: Long, total: Long) {
        TransferQueue.notifyBytes(TransferQueue.originalDownloadListeners.get(key), current, total)
    }

    override val isCanceled: Boolean get() {
        return TransferQueue.isAnyCanceled(TransferQueue.originalDownloadListeners.get(key))
    }
}
