/*
 * Base listener that never cancels and ignores errors and progress. Subclasses still have to
 * implement onStart.
 */
package app.util

abstract class DownloadListenerAdapter : DownloadListener {
    override val isCanceled: Boolean
        get() = false

    override fun onError(ex: Exception) {
    }

    override fun onProgress(downloaded: Long, total: Long) {
    }
}
