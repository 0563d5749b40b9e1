/*
 * Callback for the base half of a two-part custom sticker, mirroring StickerOverlayListener. It
 * records the base path in baseRef and, if overlayRef already holds an overlay path, merges this
 * base under that overlay. It then saves the result keyed by the sticker message and reports
 * stickerFilePath.
 */
package app.sticker.download

import com.linecorp.linelite.app.base.ImageUtilException

import app.chat.media.StickerStore
import app.sticker.StickerRequestInfo

import kotlin.jvm.internal.Ref

class SwappedStickerOverlayListener(
    private val loader: StickerFileLoader,
    private val baseRef: Ref.ObjectRef<String>,
    private val overlayRef: Ref.ObjectRef<String>,
    private val stickerInfo: StickerRequestInfo,
    private val listener: StickerPathListener,
    private val stickerFilePath: String,
) : FilePathCallback {

    override fun onFilePath(filePath: String) {
        baseRef.element = filePath

        val overlayPath = overlayRef.element
        if (overlayPath != null) {
            try {
                // The argument order puts this base first so it is drawn underneath the overlay.
                val merged = StickerFileLoader.mergeBitmaps(loader, filePath, overlayPath)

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
