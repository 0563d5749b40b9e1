/*
 * Puts a loaded bitmap into every image view of a rich message layout, then hides the layout's
 * loading progress. Failures are only logged, and a result that is not a Bitmap is ignored, which
 * leaves the progress showing.
 */
package app.chat.rich.ui

import android.graphics.Bitmap
import app.ui.bitmap.UiUtil
import app.util.ResultCallback
import com.linecorp.linelite.app.main.chat.rich.RichMessageLayout
import com.linecorp.linelite.app.module.base.log.LOG

class BitmapImageSetCallback(private val messageLayout: RichMessageLayout) : ResultCallback {
    override fun onException(e: Throwable) {
        LOG.logFullException(e, "")
    }

    override fun onSuccess(result: Any?) {
        if (result is Bitmap) {
            val iterator = messageLayout.imageViews.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                entry.value.setImageBitmap(result)
            }
            UiUtil.hideAll(messageLayout.loadingProgress)
        }
    }
}
