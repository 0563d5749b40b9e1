/*
 * Receives a resolved local file path or the request's failure.
 */
package app.sticker.download

interface FilePathCallback {
    fun onFilePath(filePath: String)

    fun onError(e: Exception)
}
