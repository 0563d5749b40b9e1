/*
 * Opens the jobs page in a full-screen WebView with a close button and a load progress bar.
 * onCreate builds the URL itself from LiteUrl.JOBS passed through UriUtil.appendUTM, so
 * createIntent carries no extras. Back walks the page history before closing. In developer debug
 * mode a long back press offers clearing the cache or running window.close() in the page.
 */
package com.linecorp.linelite.ui.android.channel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import app.chat.tabs.DevSetting
import app.chat.api.UriUtil
import app.ui.base.BaseActivity
import app.util.NamedRunnable
import app.chat.api.setupWebView
import app.ui.bitmap.UiUtil
import app.annotations.FieldViewId as FieldResId
import app.ui.web.WebProgressListener as WebProgressClient
import com.linecorp.linelite.R
import com.linecorp.linelite.app.main.LiteUrl
import com.linecorp.linelite.app.module.base.log.LOG

class WebJobsActivity : BaseActivity() {
    @FieldResId(R.id.webview_pb)
    lateinit var progressBar: ProgressBar

    @FieldResId(R.id.webview_webview)
    lateinit var webView: WebView

    @FieldResId(R.id.webview_close)
    lateinit var btnClose: View

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)

        // Exceptions whose message contains webview, in any letter case, turn into an error dialog
        // whose runnable finishes the activity; all other exceptions are rethrown.
        try {
            setContentView(R.layout.activity_webjobs)

            val url: String = UriUtil.appendUTM(LiteUrl.JOBS.get())
            LOG.debug("WebJobsActivity.onCreate() url=$url")

            val actionBar = actionBar
            actionBar?.hide()

            btnClose.visibility = View.VISIBLE
            btnClose.setOnClickListener { finish() }

            progressBar.max = 100
            progressBar.progress = 0

            // Setup gets the progress listener before loadUrl, so the bar can follow the first
            // load.
            setupWebView(this, webView, WebProgressClient(progressBar), url)

            webView.loadUrl(url)
        } catch (e: Exception) {
            val message = e.message
            if (message != null && message.contains("webview", ignoreCase = true)) {
                UiUtil.showErrorDialog(this, e, Runnable { finish() })
            } else {
                throw e
            }
        }

    }

    override fun onKeyLongPress(keyCode: Int, event: KeyEvent): Boolean {
        // Unlike the group note page, this debug menu has no cookie option. Returning true
        // consumes the long press, so the default handling is skipped.
        if (DevSetting.DEVELOPER_DEBUG.value && KeyEvent.KEYCODE_BACK == keyCode) {
            UiUtil.showOptionDialog(
                this,
                object : NamedRunnable("Clear Cache") {
                    override fun run() {
                        webView.clearCache(true)
                        finish()
                    }
                },
                object : NamedRunnable("javascript:window.close()") {
                    override fun run() {
                        webView.loadUrl("javascript:window.close()")
                    }
                }
            )

            return true
        }

        return super.onKeyLongPress(keyCode, event)
    }

    override fun onBackPressed() {
        // The current load is stopped first, so a half-loaded page does not keep loading after the
        // back step or the close.
        webView.stopLoading()
        if(webView.canGoBack()) {
            webView.goBack()
        } else {
            finish()
        }
    }

    companion object Launcher {
        fun createIntent(context: Context) = Intent(context, WebJobsActivity::class.java)

        /** The page's web view, for the menu tasks that act on it. */
        @JvmStatic
        fun getWebView(activity: WebJobsActivity): WebView = activity.webView
    }
}
