/*
 * Drives an optional progress bar from WebView events: shown when a page starts, hidden when it
 * finishes, updated as loading progresses.
 */
package com.linecorp.linelite.ui.android.webprogress

import android.webkit.WebView
import android.widget.ProgressBar
import app.ui.bitmap.UiUtil as UIUtil

class ProgressBarListener (private val progressBar: ProgressBar?) : WebProgressListener {
    override fun onPageStarted(view: WebView, url: String) = UIUtil.showViews(progressBar)
    override fun onPageFinished(view: WebView, url: String) = UIUtil.hideViews(progressBar)
    /**
     * A null bar makes this a no-op.
     */
    override fun onProgressChanged(view: WebView, newProgress: Int) { progressBar?.progress = newProgress }
}
