/*
 * Ties an optional progress bar to page loads: shown on start, hidden on finish, and updated with
 * each progress value.
 */
package com.linecorp.linelite.ui.android.webview

import android.webkit.WebView
import android.widget.ProgressBar
import app.ui.bitmap.UiUtil as UIUtil

class ProgressPageListener(private val progressBar: ProgressBar?) : PageEventListener {
    override fun onPageStarted(view: WebView, url: String) {
        UIUtil.showViews(progressBar)
    }

    override fun onPageFinished(view: WebView, url: String) {
        UIUtil.hideViews(progressBar)
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        // With no bar, progress updates are skipped.
        progressBar?.progress = newProgress
    }
}
