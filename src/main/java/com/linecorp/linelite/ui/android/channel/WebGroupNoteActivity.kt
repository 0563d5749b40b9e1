/*
 * Shows a web page whose URL arrives in the launching intent, in a full-screen WebView with a
 * close button, a load progress bar and a title. createIntent writes the URL under the same extra
 * key that onCreate reads. Back steps through the page history before closing. In developer debug
 * mode a long back press opens a menu that clears the cache or cookies, or runs window.close() in
 * the page.
 */
package com.linecorp.linelite.ui.android.channel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import app.chat.tabs.DevSetting
import app.chat.api.UriUtil
import app.locale.xlt.XltMessageLoader
import app.ui.base.BaseActivity
import app.util.NamedRunnable
import app.chat.api.setupWebView
import app.ui.bitmap.UiUtil
import app.annotations.FieldViewId as FieldResId
import app.chat.callback.BooleanValueCallback
import app.ui.web.WebProgressListener as WebProgressClient
import com.linecorp.linelite.R
import com.linecorp.linelite.app.main.LineApplication
import com.linecorp.linelite.app.module.base.log.LOG
import constant.LiteThemeColor

class WebGroupNoteActivity : BaseActivity() {
    /**
     * onCreate reads these views right after setContentView, so a field still unset at that point
     * makes its lateinit access throw.
     */
    @FieldResId(R.id.tv_title)
    lateinit var tvTitle: TextView

    @FieldResId(R.id.btn_close)
    lateinit var btnClose: View

    @FieldResId(R.id.webview_pb)
    lateinit var progressBar: ProgressBar

    @FieldResId(R.id.webview_webview)
    lateinit var webView: WebView

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)

        // Only exceptions whose message contains webview, in any letter case, become an error
        // dialog whose runnable finishes the activity; every other exception is rethrown.
        try {
            setContentView(R.layout.activity_webgroupnote)

            val url = intent.getStringExtra("EXTRA_URL")!!
            LOG.debug("WebGroupNoteActivity.onCreate() url=$url")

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

            tvTitle.text = XltMessageLoader.getMessage(293)

            LiteThemeColor.FG1.apply(tvTitle, btnClose)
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
        // The menu opens only in developer debug mode and only for the back key. Returning true
        // consumes the long press, and every other case falls through to the default handling.
        if (DevSetting.DEVELOPER_DEBUG.value && KeyEvent.KEYCODE_BACK == keyCode) {
            UiUtil.showOptionDialog(
                this,
                object : NamedRunnable("Clear Cache") {
                    override fun run() {
                        webView.clearCache(true)
                        finish()
                    }
                },
                ClearCookie("Clear Cookie"),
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
        // Any load in progress is stopped first, then one history step is undone; the activity
        // closes only when there is no earlier page.
        webView.stopLoading()
        if(webView.canGoBack()) {
            webView.goBack()
        } else {
            finish()
        }
    }

    private class ClearCookie(name: String) : NamedRunnable(name) {
        override fun run() {
            // Newer platforms remove cookies asynchronously and report through the callback. Older
            // ones create the legacy sync manager singleton before the synchronous removeAllCookie
            // call.
            if (UriUtil.isLollipopOrLater()) {
                CookieManager.getInstance().removeAllCookies(BooleanValueCallback.INSTANCE)
            } else {
                @Suppress("DEPRECATION")
                CookieSyncManager
                    .createInstance(LineApplication.instance)
                @Suppress("DEPRECATION")
                CookieManager.getInstance().removeAllCookie()
            }
        }
    }

    companion object {

        /**
         * The URL goes under the key that onCreate reads with !!, so an intent built without this
         * extra makes onCreate throw.
         */
        fun createIntent(context: Context, url: String): Intent {
            val intent = Intent(context, WebGroupNoteActivity::class.java)
            intent.putExtra("EXTRA_URL", url)
            return intent
        }

        /** The page's web view, for the menu tasks that act on it. */
        @JvmStatic
        fun getWebView(activity: WebGroupNoteActivity): WebView = activity.webView
    }
}
