/*
 * Relays an original-file download's callbacks to the listeners registered under its key in
 * TransferQueue.downloadListeners, looking that list up again on each call.
 */
package app.chat.media

import app.util.DownloadListener

class OriginalProgressListener(key: Long) : DownloadListener {

    val key: Long = key

    override fun onError(error: Exception) {
        TransferQueue.notifyError(TransferQueue.downloadListeners[key], error)

    }

    override fun onProgress(current: Long, total: Long) {
        TransferQueue.notifyProgress(TransferQueue.downloadListeners[key], current, total)
    }

    override fun onStart(current: Long, total: Long) {
        TransferQueue.notifyBytes(TransferQueue.downloadListeners[key], current, total)
    }

    /**
     * True when any registered listener is canceled; once the task removes the key, this is false.
     */
    override val isCanceled: Boolean get() {
        return TransferQueue.isAnyCanceled(TransferQueue.downloadListeners[key])
    }
}
