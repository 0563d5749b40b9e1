package com.linecorp.linelite.ui.android.share

import android.content.Context
import android.net.Uri
import app.core.AppRuntime
import app.locale.xlt.XltMessageLoader
import app.ui.bitmap.UiUtil
import app.util.FileUtil
import com.linecorp.linelite.app.module.android.image.MediaFileUtil
import com.linecorp.linelite.app.module.base.log.LOG

/**
 * Sends a shared video. Only the first picked chat gets it; the stream is copied to a temp file and
 * sent by ShareStreamTask. A failure shows a toast and is reported.
 */
class ShareStreamUploadTask(private val context: Context, private val chatIds: Set<String>, private val uri: Uri) : Runnable {

    override fun run() {
        val to = chatIds.firstOrNull() ?: return
        try {
            val tempFile = MediaFileUtil.copyToTempFile(uri)
            val fileName = FileUtil.getFileName(MediaFileUtil.getFilePath(context, uri))
            val stream = context.contentResolver.openInputStream(uri)
            // The share screen has already finished, so nothing is left to do on completion.
            ShareStreamTask(to, stream, fileName, Runnable {}, tempFile).run()
        } catch (e: Exception) {
            UiUtil.postToast(XltMessageLoader.getMessage(199))
            LOG.logException(e, "")
            AppRuntime.crashReporter.reportError(e)
        }
    }
}
