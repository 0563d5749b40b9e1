/*
 * Opens the system share chooser for one image, titled with the given text, sending the Uri as a
 * JPEG stream.
 */
package com.linecorp.linelite.app.module.android.image

import android.content.Context
import android.content.Intent
import android.net.Uri

object ImageShareHelper {
    @JvmStatic
    fun shareImage(context: Context, uriImage: Uri, title: String) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "image/jpeg"
        shareIntent.putExtra(Intent.EXTRA_STREAM, uriImage)
        // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the Uri content.
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val chooser = Intent.createChooser(shareIntent, title)
        context.startActivity(chooser)
    }
}
