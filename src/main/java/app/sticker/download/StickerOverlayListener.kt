/*
 * Callback for the overlay half of a two-part custom sticker. It records the overlay path in
 * overlayRef and, if baseRef already holds a base path, merges the base under the overlay. It then
 * saves the result with saveCustomImageWithKey, keyed by the sticker message, and reports
 * stickerFilePath.
 */
package app.sticker.download

import com.linecorp.linelite.app.base.ImageUtilException

import app.chat.media.StickerStore
import app.sticker.StickerRequestInfo

import kotlin.jvm.internal.Ref

class StickerOverlayListener(
    private val loader: StickerFileLoader,
    private val overlayRef: Ref.ObjectRef<String>,
    private val baseRef: Ref.ObjectRef<String>,
    private val stickerInfo: StickerRequestInfo,
    private val listener: StickerPathListener,
    private val stickerFilePath: String,
) : FilePathCallback {

    override fun onFilePath(filePath: String) {
        overlayRef.element = filePath

        val basePath = baseRef.element
        if (basePath != null) {
            try {
                // The base path goes first so the overlay is drawn on top of it.
                val merged = StickerFileLoader.mergeBitmaps(loader, basePath, filePath)
                StickerStore.saveCustomImageWithKey(stickerInfo.packageId, stickerInfo.stickerId, stickerInfo.stickerMessage, merged)
                listener.onStickerPath(StickerPath(stickerFilePath, null))
            } catch (e: ImageUtilException) {
                // Only ImageUtilException becomes onError; other exception types propagate out of
                // onFilePath.
                listener.onError(e)
            }
        }
    }

    override fun onError(e: Exception) {
        listener.onError(e)
    }
}
