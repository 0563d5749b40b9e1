package com.linecorp.linelite.app.module.android.image

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.chat.api.copyUriToTempFile
import app.chat.api.decodeSampledBitmap
import app.chat.api.getFilePathFromUri
import app.chat.api.isUriSchemeIn
import app.chat.api.saveBitmapToTempFile
import app.chat.api.utmUrl
import java.io.File

/**
 * The media-file helpers of AppUtilKt under the static names the pickers and web helpers call.
 */
object MediaFileUtil {

    @JvmStatic
    fun getFilePath(context: Context, uri: Uri?): String? = context.getFilePathFromUri(uri)

    @JvmStatic
    fun copyToTempFile(uri: Uri): File = uri.copyUriToTempFile()

    /** Profile and group pictures: decoded down to 200x200, as the group screens do. */
    @JvmStatic
    fun loadThumbnail(uri: Uri): Bitmap? = uri.decodeSampledBitmap(200, 200)

    /** JPEG at quality 95 in a new temp file, as the group screens save their pictures. */
    @JvmStatic
    fun saveBitmapToTempFile(bitmap: Bitmap): File = bitmap.saveBitmapToTempFile(95)

    /** Adds the utm_medium / utm_source parameters. */
    @JvmStatic
    fun addTrackingParams(url: String): String = url.utmUrl

    @JvmStatic
    fun hasScheme(url: String?, vararg schemes: String): Boolean = isUriSchemeIn(url, *schemes)
}
