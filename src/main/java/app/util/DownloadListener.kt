/*
 * Callbacks for a download's start, progress and errors, plus a cancellation flag the downloader
 * polls. NO_OP never reports cancellation and ignores every callback.
 */
package app.util

interface DownloadListener {
    val isCanceled: Boolean
    fun onError(ex: Exception)
    fun onProgress(downloaded: Long, total: Long)
    fun onStart(downloaded: Long, total: Long)

    companion object {
        // @JvmField exposes NO_OP to Java as a plain static field.
        @JvmField
        val NO_OP: DownloadListener = object : DownloadListener {
            override val isCanceled: Boolean get() = false

            override fun onError(ex: Exception) {}

            override fun onProgress(downloaded: Long, total: Long) {}

            override fun onStart(downloaded: Long, total: Long) {}
        }
    }
}
