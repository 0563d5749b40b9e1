/*
 * Shows a progress bar while a page loads, mirrors its progress and hides it when loading
 * finishes.
 */
package app.ui.web

import android.graphics.Bitmap
import android.webkit.WebView
import android.widget.ProgressBar
import app.ui.bitmap.UiUtil

open class WebProgressListener(val progressBar: ProgressBar?) : WebViewListener {
    override fun onPageStarted(view: WebView, url: String, bitmap: Bitmap?) {
        UiUtil.showAll(progressBar)
    }

    /**
     * Never takes over URL loading; subclasses can override this since the class is open.
     */
    override fun shouldOverrideUrl(view: WebView, url: String): Boolean {
        return false
    }

    override fun onProgressChanged(view: WebView, value: Int) {
        // With a null progress bar, progress updates are skipped.
        progressBar?.run {
            progress = value
        }
    }

    override fun onPageFinished(view: WebView, url: String) {
        UiUtil.hideAll(progressBar)
    }

}
