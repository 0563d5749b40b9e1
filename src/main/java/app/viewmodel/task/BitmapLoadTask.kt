/*
 * Loads a bitmap for a cancelable job: compute tries the cached file at filePath first and
 * downloads url only when that file is missing or cannot be decoded, then saves the image and
 * crops it.
 */
package app.viewmodel.task

import android.graphics.Bitmap
import app.chat.api.decodeBitmapWithRetry
import app.job.CancelableJob
import app.ui.bitmap.BitmapUtil
import app.ui.bitmap.ByteArrayBitmapLoader
import app.ui.bitmap.FileBitmapLoader
import app.util.Downloader
import app.util.FileUtil
import app.util.ResultCallback
import java.io.File

class BitmapLoadTask(
    val filePath: String,
    val width: Int,
    val height: Int,
    val url: String?,
    val cacheSource: ResultCallback,
    callback: ResultCallback
) : CancelableJob(callback) {
    override fun compute(): Any? {
        if (FileUtil.fileExists(filePath)) {
            val bitmap = decodeBitmapWithRetry(FileBitmapLoader(filePath))
            if (bitmap != null) {
                val cropped = BitmapUtil.cropSquareCircle(bitmap, width, height, 5)
                // The uncropped source is recycled once the crop exists, so only the cropped
                // bitmap is returned.
                bitmap.recycle()
                return cropped
            } else {
                // An undecodable cached file is deleted and control falls through to the download,
                // which writes a fresh copy at the same path.
                File(filePath).delete()
            }
        }

        val bytes = Downloader.fetchBytes(url!!)
        val bitmap = decodeBitmapWithRetry(ByteArrayBitmapLoader(bytes))
        if (bitmap != null) {
            val file = File(filePath)
            FileUtil.ensureParentDir(filePath)
            // Saved before cropping, so the cache keeps the full decoded image.
            BitmapUtil.saveBitmap(bitmap, file, false, Bitmap.CompressFormat.PNG)
            val cropped = BitmapUtil.cropSquareCircle(bitmap, width, height, 5)
            bitmap.recycle()
            return cropped
        }

        return null
    }
}
