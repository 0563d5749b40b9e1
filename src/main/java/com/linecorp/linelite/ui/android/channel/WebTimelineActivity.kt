/*
 * Shows the web page named by the EXTRA_URL string extra in a WebView with a progress bar and a
 * close button. onCreate sets the layout, hides the action bar, prepares the bar and the WebView,
 * and then loads the page. Back steps through page history before closing the screen.
 */
package com.linecorp.linelite.ui.android.channel

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import app.cache.setting.AppFlags
import app.ui.base.BaseActivity
import app.annotations.FieldViewId as FieldResId
import app.util.NamedRunnable
import app.chat.api.setupWebView
import app.ui.bitmap.UiUtil
import app.ui.web.WebProgressListener as WebProgressClient
import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.base.log.LOG

/**
 * 채널 타임라인 보기
 *
 */
class WebTimelineActivity : BaseActivity() {
    @FieldResId(R.id.webview_pb)
    lateinit var progressBar: ProgressBar

    @FieldResId(R.id.webview_close)
    lateinit var btnClose: View

    @FieldResId(R.id.webview_webview)
    lateinit var webView: WebView

    /**
     * Any load in progress is stopped first. Back then goes to the previous page, and the screen
     * closes only when there is no earlier page.
     */
    override fun onBackPressed() {
        webView.stopLoading()
        if (webView.canGoBack())
            webView.goBack()
        else
            finish()
    }

    override fun onCreate(icicle: Bundle?) {
        super.onCreate(icicle)

        try {
            setContentView(R.layout.activity_webtimeline)

            val intent = intent
            // If the extra is missing, !! throws a NullPointerException with no message, so the
            // catch below rethrows it instead of showing a dialog.
            val url = intent.getStringExtra("EXTRA_URL")!!
            LOG.debug("WebTimelineActivity.onCreate() url=$url")

            val actionBar = getActionBar()
            actionBar?.hide()
            btnClose.visibility = View.VISIBLE
            btnClose.setOnClickListener { finish() }

            progressBar.max = 100
            progressBar.progress = 0

            val client = WebProgressClient(progressBar)
            setupWebView(this, webView, client, url)

            webView.loadUrl(url)
        } catch (e: Exception) {
            // Only a failure whose message contains "webview" in any case, such as "Failed to load
            // WebView", gets an error dialog whose task finishes the screen, and the return skips
            // the rethrow. Every other exception, including one with a null message, propagates.
            e.message?.let {
                if (it.contains("webview", true)) {
                    UiUtil.showErrorDialog(this, e, Runnable {
                        finish()
                    })
                    return
                }
            }
            throw e
        }
    }

    override fun onKeyLongPress(keyCode: Int, event: KeyEvent): Boolean {
        // With the developer-debug flag on, a long press on Back offers three tasks: clear the
        // cache and close, clear all cookies, or run window.close(). It returns true to consume
        // the key, and any other case gets the default handling.
        if (AppFlags.developerDebug.value) {
            if (KeyEvent.KEYCODE_BACK == keyCode) {
                UiUtil.showOptionDialog(this,
                        object : NamedRunnable("Clear Cache") {
                            override fun run() {
                                webView.clearCache(true)
                                finish()
                            }
                        },
                        ClearCookieAction("Clear Cookie"),
                        object : NamedRunnable("javascript:window.close()") {
                            override fun run() {
                                webView.loadUrl("javascript:window.close()")
                            }
                        })
                return true
            }
        }
        return super.onKeyLongPress(keyCode, event)
    }

    companion object {
        /** The page's web view, for the menu tasks that act on it. */
        @JvmStatic
        fun getWebView(activity: WebTimelineActivity): WebView = activity.webView
    }
}
