/*
 * Wraps one downloaded path as a sound-only StickerPath, with no sticker file, and forwards errors
 * unchanged.
 */
package app.sticker.download

class SoundPathForwarder(private val listener: StickerPathListener) : FilePathCallback {
    override fun onFilePath(filePath: String) {
        listener.onStickerPath(StickerPath(null, filePath))
    }

    override fun onError(e: Exception) {
        listener.onError(e)
    }
}
