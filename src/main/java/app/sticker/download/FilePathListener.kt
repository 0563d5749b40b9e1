/*
 * Queued per path in pendingJobs; gets the path or failure.
 */
package app.sticker.download

interface FilePathListener {
    fun onFilePath(filePath: String)

    fun onError(e: Exception)
}
