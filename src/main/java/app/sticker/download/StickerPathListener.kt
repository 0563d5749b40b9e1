/*
 * Receives the final sticker and sound paths, or an error that may be null.
 */
package app.sticker.download

interface StickerPathListener {
    fun onStickerPath(stickerPath: StickerPath)

    fun onError(e: Exception?)
}
