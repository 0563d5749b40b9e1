/*
 * Turns a file into a Uri. When UiUtil.isSdkAtLeastNougat() holds, it asks FileProvider for a
 * content Uri under the authority packageName + ".fileprovider"; otherwise it returns a plain file
 * Uri.
 */
package com.linecorp.linelite.app.main

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import app.ui.bitmap.UiUtil
import java.io.File

object FileUriHelper {
    @JvmStatic
    fun getUriForFile(context: Context, file: File): Uri {
        return if (UiUtil.isSdkAtLeastNougat()) {
            FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        } else {
            Uri.fromFile(file)
        }
    }
}
