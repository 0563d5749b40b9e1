/*
 * Loads one picker thumbnail off the UI thread, caches it in memory and tells the view model
 * whether loading worked. A cached copy skips the load, and a GIF label is drawn on animated
 * files.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import app.chat.media.MemoryBitmapCache
import app.gif.isAnimationGif
import app.gif.isSdkSupported
import app.job.JobTask
import app.ui.bitmap.BitmapUtil
import app.viewmodel.ViewModelResult
import app.viewmodel.ViewModelStore
import com.linecorp.linelite.app.base.ImageUtilException
import com.linecorp.linelite.ui.android.drawGifLabel
import com.linecorp.linelite.ui.android.imagepicker.ImagePickerViewModel
import com.linecorp.linelite.ui.android.imagepicker.ImagePickerViewModel.CallbackType
import java.util.Locale

class LocalThumbnailLoadTask(val model: ImagePickerViewModel, val photo: PhotoEntry
                             , val width: Int, val height: Int
                             , val context: Context, val maxWidth: Int, val maxHeight: Int, store: ViewModelStore) : JobTask(store) {

    override fun doJob() {
        // Path, modification time and requested size are all in the key, so a changed file or size
        // gets a new entry.
        val cacheKey = String.format(
            Locale.ENGLISH, "ImagePickerThumbnail_%s_%d_%d_%d",
            photo.path, photo.dateModified, width, height
        );
        // On a cache hit the view model is notified at once and nothing is loaded.
        if (MemoryBitmapCache.getInstance().get<Bitmap>(cacheKey) != null) {
            model.notifyNext(ViewModelResult(CallbackType.UPDATE_LOAD_BITMAP, photo))
            return
        }
        val bitmap: Bitmap?
        try {
            // The copy is ARGB_8888 and mutable, so drawGifLabel can draw onto it.
            bitmap = BitmapUtil.loadThumbnail(context, photo, width, height)
                .copy(Bitmap.Config.ARGB_8888, true)
            // The label is drawn only on API 17+ and only when the file has more than one frame.
            if (isSdkSupported() && isAnimationGif(photo.path)) {
                bitmap.drawGifLabel(maxWidth, maxHeight)
            }
        } catch (e: ImageUtilException) {
            // Only ImageUtilException becomes a failure callback; other exceptions leave doJob.
            model.notifyNext(ViewModelResult(CallbackType.UPDATE_FAIL_TO_LOAD_BITMAP, photo))
            return
        }
        bitmap?.run {
            MemoryBitmapCache.getInstance().put(cacheKey, this)
            model.notifyNext(ViewModelResult(CallbackType.UPDATE_LOAD_BITMAP, photo))
        }
    }
}
