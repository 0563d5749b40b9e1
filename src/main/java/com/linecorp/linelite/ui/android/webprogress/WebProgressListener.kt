/*
 * Callbacks for a WebView's page start, load progress, and page finish.
 */
package com.linecorp.linelite.ui.android.webprogress

import android.webkit.WebView

interface WebProgressListener {
     fun onProgressChanged(view: WebView, newProgress : Int)
     fun onPageStarted(view: WebView, url: String)
     fun onPageFinished(view: WebView, url: String)
}
