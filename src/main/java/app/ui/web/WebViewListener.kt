/*
 * Callbacks a web view host sends for URL override decisions, page start, progress and page
 * finish.
 */
package app.ui.web

import android.graphics.Bitmap
import android.webkit.WebView

interface WebViewListener {

    fun shouldOverrideUrl(view: WebView, url: String): Boolean

    fun onPageStarted(view: WebView, url: String, bitmap: Bitmap?)

    fun onProgressChanged(view: WebView, value: Int)

    fun onPageFinished(view: WebView, url: String)
}
