/*
 * Result callback for a video download: a String result becomes the video view's path. Other
 * results are ignored and errors are logged.
 */
package app.main.menu

import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.ui.android.widget.RichVideoLayout
import app.util.ResultCallback

class VideoLoadCallback(private val layout: RichVideoLayout) : ResultCallback {
    override fun onException(e: Throwable) {
        LOG.logFullException(e, "")
    }

    override fun onSuccess(data: Any?) {
        if (data is String) {
            layout.videoView.setVideoPath(data)
        }
    }
}
