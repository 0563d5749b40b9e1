/*
 * Callbacks for a WebView page load: start, finish and progress.
 */
package com.linecorp.linelite.ui.android.webview

import android.webkit.WebView

interface PageEventListener {
    fun onPageStarted(view: WebView, url: String)

    fun onPageFinished(view: WebView, url: String)

    fun onProgressChanged(view: WebView, newProgress: Int)
}
