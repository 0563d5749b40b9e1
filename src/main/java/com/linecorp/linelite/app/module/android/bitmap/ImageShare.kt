/*
 * Opens the system chooser so the user can send one image to another app. The image goes in as a
 * Uri in EXTRA_STREAM with type image/jpeg, and title is the chooser's heading.
 */
package com.linecorp.linelite.app.module.android.bitmap

import android.content.Context
import android.content.Intent
import android.net.Uri

object ImageShare {

    @JvmStatic
    fun shareImage(context: Context, uriImage: Uri, title: String) {
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.putExtra(Intent.EXTRA_STREAM, uriImage)
        sharingIntent.type = "image/jpeg"
        context.startActivity(Intent.createChooser(sharingIntent, title))
    }
}
