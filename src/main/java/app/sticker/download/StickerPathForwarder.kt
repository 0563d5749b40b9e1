/*
 * Wraps one downloaded path as a sticker-only StickerPath, with no sound, and forwards errors
 * unchanged.
 */
package app.sticker.download

class StickerPathForwarder(private val listener: StickerPathListener) : FilePathCallback {
    override fun onFilePath(filePath: String) {
        listener.onStickerPath(StickerPath(filePath, null))
    }

    override fun onError(e: Exception) {
        listener.onError(e)
    }
}
