/*
 * Copies a local image or video file into shared storage so the gallery shows it. On Android Q and
 * later, each save inserts a MediaStore row with a name, MIME type and relative folder, then
 * streams the source into the returned URI. On older versions the file is copied straight into the
 * public Pictures or Movies folder under a free name from freeFile. It is then registered, images
 * through the media scanner and videos through a MediaStore row holding the path.
 */
package app.ui.bitmap

import android.content.ContentValues
import android.content.Context
import android.os.Environment
import android.provider.MediaStore
import app.chat.api.getClockSkew
import app.core.AppRuntime
import app.notify.MediaScanner
import app.util.FileUtil
import com.linecorp.linelite.app.module.store.file.InsufficientStorageException
import java.io.File
import java.io.FileInputStream
import java.io.IOException

// Saves images and videos to the platform MediaStore (gallery).

/**
 * The file name.ext in dir, or name_1.ext, name_2.ext, ... when that name is already taken, so an
 * earlier saved file is kept.
 */
fun freeFile(dir: File, name: String, ext: String): File {
    var file = File(dir, "$name.$ext")
    var suffix = 1
    // Only existence is checked and the returned file is not created here; saveVideo creates it
    // itself before copying.
    while (file.exists()) {
        file = File(dir, "${name}_${suffix++}.$ext")
    }
    return file
}

@Throws(IOException::class)
fun saveImage(context: Context, sourcePath: String?, ext: String) {
    // A null URI from insert makes the !! throw NullPointerException before any bytes are copied.
    if (isSdkAtLeastQ()) {
        val cr = context.contentResolver
        val cv = ContentValues()
        cv.put(MediaStore.Images.Media.DISPLAY_NAME, "LINE_" + getClockSkew())
        // "jpg" is the only extension remapped, so "jpg" gives "image/jpeg" and "png" gives
        // "image/png".
        cv.put(MediaStore.Images.Media.MIME_TYPE, "image/" + (if (ext == "jpg") "jpeg" else ext))
        cv.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "LINE_Lite")
        val uri = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv)
        val stream = FileInputStream(File(sourcePath))
        FileUtil.copyStream(stream, cr.openOutputStream(uri!!))
    } else {
        // The source size is taken first so it can be compared with the usable space in the target
        // folder.
        val storeSize = FileUtil.getFileSize(sourcePath)
        AppRuntime.getStorageManager()
        AppRuntime.deviceInfoProvider.checkStorageAvailable()

        val externalStorageDirectory2 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath
        val dir = StringBuilder().append(externalStorageDirectory2).append(File.separator)
            .append("LINE_Lite").append(File.separator).toString()

        if (!FileUtil.fileExists(dir)) { FileUtil.ensureParentDir(dir) }
        // Less usable space than the source size throws InsufficientStorageException with both
        // numbers and the folder, and nothing is copied.
        if (FileUtil.getUsableSpace(dir) < storeSize) {
            throw InsufficientStorageException("FileUtil.saveImageFile DataSize : " + storeSize + ", AvailableStoreageSize : " + FileUtil.getUsableSpace(dir) + ", StoreLocation : " + dir)
        } else {
            // The name comes from getClockSkew().
            val destinationPath = freeFile(File(dir), "LINE_" + getClockSkew(), ext).path
            // platformInfoProvider must be a MediaScanner, or the cast throws ClassCastException
            // after the copy is already made.
            FileUtil.copyFile(sourcePath, destinationPath)
            (AppRuntime.platformInfoProvider as MediaScanner).scanMediaFile(destinationPath, ext)
        }
    }
}

@Throws(IOException::class)
fun saveVideo(context: Context, srcPath: String) {
    if (isSdkAtLeastQ()) {
        val cr = context.contentResolver
        val cv = ContentValues().apply {
            put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis())
            put(MediaStore.Video.Media.DISPLAY_NAME, "LINE_" + getClockSkew())
            put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + File.separator + "LINE_Lite")
        }
        val contentUri = cr.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cv)
        val input = FileInputStream(File(srcPath))
        FileUtil.copyStream(input, cr.openOutputStream(contentUri!!))
    } else {
        AppRuntime.getStorageManager()
        AppRuntime.deviceInfoProvider.checkStorageAvailable()
        // Videos skip the space check and are named by the current time in ms, e.g. 12345.mp4, or
        // 12345_1.mp4 on a clash.
        val videoFile = File(Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_MOVIES).absolutePath + File.separator + "LINE_Lite" + File.separator)
        if (!videoFile.exists())
            videoFile.mkdirs()
        val targetFile = freeFile(videoFile, System.currentTimeMillis().toString(), "mp4")
        if (!targetFile.exists()) {
            targetFile.createNewFile()
        }
        FileUtil.copyFile(srcPath, targetFile.absolutePath)
        // On these versions the absolute path in DATA is what registers the copied file with the
        // gallery.
        val cv = ContentValues()
        cv.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
        cv.put(MediaStore.Video.Media.DATA, targetFile.absolutePath)
        context.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cv)
    }
}

/** Entry point for callers that name the saver (MediaSaver.saveImage / MediaSaver.saveVideo). */
object MediaSaver {
    @JvmStatic
    @Throws(IOException::class)
    fun saveImage(context: Context, sourcePath: String?, ext: String) = app.ui.bitmap.saveImage(context, sourcePath, ext)

    @JvmStatic
    @Throws(IOException::class)
    fun saveVideo(context: Context, srcPath: String) = app.ui.bitmap.saveVideo(context, srcPath)
}

private fun isSdkAtLeastQ(): Boolean = UiUtil.isSdkAtLeastQ()

/** The device storage the files are written to (reached through the device info). */
private fun AppRuntime.getStorageManager(): app.notify.DeviceInfo = deviceInfoProvider

/** Throws ExternalStorageException when the external storage is not mounted. */
private fun app.notify.DeviceInfo.checkStorageAvailable() = checkExternalStorageMounted()
