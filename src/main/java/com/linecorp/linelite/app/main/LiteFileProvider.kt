/*
 * Extends the AndroidX FileProvider and gives a helper that turns a local file into a shareable
 * Uri. Both getShareUri copies, in UriHelper and in the companion, use the same logic, so callers
 * can reach it either way.
 */
package com.linecorp.linelite.app.main

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import app.ui.bitmap.UiUtil
import java.io.File

class LiteFileProvider : FileProvider() {

    object UriHelper {
        @JvmStatic
        fun getShareUri(context: Context, file: File): Uri {
            // From Nougat on, a content Uri is built under the authority packageName +
            // ".fileprovider". That authority must match a provider declared in the manifest, and
            // the file must lie in one of its configured paths. Otherwise getUriForFile throws.
            // Older SDKs get a plain file Uri.
            return if (UiUtil.isSdkAtLeastNougat()) {
                FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
            } else {
                Uri.fromFile(file)
            }
        }
    }

    companion object {
        @JvmStatic
        fun getShareUri(context: Context, file: File): Uri {
            return if (UiUtil.isSdkAtLeastNougat()) {
                FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
            } else {
                Uri.fromFile(file)
            }
        }
    }
}
