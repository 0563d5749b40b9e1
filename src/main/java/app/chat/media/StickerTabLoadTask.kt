/*
 * Loads a sticker's tab icons in the background and stores scaled on and off bitmaps in the shared
 * memory cache. For each state it reads the icon from the sticker's package files. When the icon
 * is missing there, it fetches it with the product version and saves it. It then decodes the icon
 * and scales it to the requested size. When only an on icon ends up cached, a sepia copy stands in
 * as the off icon, and the sticker id is then dispatched so listeners can redraw.
 */
package app.chat.media

import android.graphics.Bitmap
import app.job.NamedJob
import jp.quatenex.talk.protocol.thriftv1.ProductSimple as StickerProduct
import app.sticker.StickerProductCache
import app.sticker.download.StickerDownloadHelper
import app.ui.bitmap.BitmapUtil
import app.util.IntPair
import com.linecorp.linelite.app.module.base.log.LOG

class StickerTabLoadTask     (private val cacheKey: String,
    private val stickerId: Long,
    private val size: IntPair,
    name: String?
) : NamedJob(name.orEmpty()) {
    public override fun run() {
        val memoryCache: MemoryBitmapCache = StickerTabCache.memoryCache
        // The early return tests the cacheKey given to the constructor, while the results below
        // are stored under keys built by createCacheKey.
        if (memoryCache.contains(cacheKey)) {
            LOG.log(LOG.LEVEL.INFO, "already loaded? cacheKey=" + cacheKey)
            return
        }
        try {
            var iconBytes: ByteArray? = null
            var bitmap: Bitmap? = null
            var scaledBitmap: Bitmap?// load on from disk
            iconBytes = StickerStore.getPackageFiles(stickerId).readBytes("tab_on", null)
            if (iconBytes == null) {
                // fetch on from net
                val stickerProduct: StickerProduct = StickerProductCache.getInstance().get(stickerId.toString(), null)
                iconBytes = StickerDownloadHelper.fetchTabOnImage(stickerId, stickerProduct.getVersion())
                // The fetched bytes are saved as the on icon, so a later run reads them from disk.
                StickerStore.saveTabIcon(stickerId, iconBytes, true)
            }
            // If the fetch also yields nothing, no on bitmap is stored, and the sepia fallback
            // below then has nothing to work from.
            if (iconBytes != null) {
                bitmap = BitmapUtil.decodeByteArray(iconBytes)
                scaledBitmap = BitmapUtil.scaleBitmap(bitmap, size.first, size.second)
                memoryCache.put(StickerTabCache.createCacheKey(stickerId, size, true), scaledBitmap)
            }
            iconBytes = StickerStore.getPackageFiles(stickerId).readBytes("tab_off", null)
            if (iconBytes == null) {
                // fetch off from net
                val stickerProduct: StickerProduct = StickerProductCache.getInstance().get(stickerId.toString(), null)
                iconBytes = StickerDownloadHelper.fetchTabOffImage(stickerId, stickerProduct.getVersion())
                // Saved with false, marking these bytes as the off icon.
                StickerStore.saveTabIcon(stickerId, iconBytes, false)
            }
            if (iconBytes != null) {
                bitmap = BitmapUtil.decodeByteArray(iconBytes)
                scaledBitmap = BitmapUtil.scaleBitmap(bitmap, size.first, size.second)
                memoryCache.put(StickerTabCache.createCacheKey(stickerId, size, false), scaledBitmap)
            }

            // off 이미지를 인위적으로 만들어야 하는 경우
            val onTab: Bitmap? = memoryCache.get(StickerTabCache.createCacheKey(stickerId, size, true)) as Bitmap?
            val offTab: Bitmap? = memoryCache.get(StickerTabCache.createCacheKey(stickerId, size, false)) as Bitmap?
            if (onTab != null && offTab == null) {
                // make a off tab and put on memory
                val newOffTab: Bitmap? = BitmapUtil.toSepia(onTab)
                // Stored under the off key, so later lookups cannot tell it from a loaded off
                // icon.
                memoryCache.put(StickerTabCache.createCacheKey(stickerId, size, false), newOffTab)
            }

            // notify loaded
            StickerTabCache.bitmapFileCache.dispatch(stickerId)
        } catch (exception: Exception) {
            // Any failure, including a failed fetch, is only logged, and the loaded event is not
            // dispatched.
            LOG.logFullException(exception, "")
        }
    }
}
