/*
 * Result callback for a video preview image: a Bitmap result is shown in the preview view, the
 * play button appears and the loading spinner hides. Errors are only logged.
 */
package app.main.menu

import android.graphics.Bitmap
import app.ui.bitmap.UiUtil
import app.util.ResultCallback
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.ui.android.widget.RichVideoLayout

class ImageLoadCallback(private val layout: RichVideoLayout) : ResultCallback {
    override fun onException(e: Throwable) {
        LOG.logFullException(e, "")
    }

    override fun onSuccess(data: Any?) {
        if (data is Bitmap) {
            layout.previewImageView.setImageBitmap(data)
            UiUtil.showAll(layout.playButton)
            UiUtil.hideAll(layout.loadingProgress)
        }
    }
}
