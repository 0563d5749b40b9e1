/*
 * Loads a web page in a WebView with the given token as the Authorization header, and reports how
 * the page ends through a static callback. start() stores the callback in the companion object and
 * launches the activity. onCreate reads the extras, works out the base URL and loads the page. A
 * lineconnect navigation, or a confirmed back press, stores a Runnable in onDestroyTask and
 * finishes the activity. onDestroy runs that Runnable after the WebView is destroyed, so the
 * callback fires only during teardown.
 */
package com.linecorp.linelite.ui.android.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.widget.ProgressBar
import app.auth.rpc.WebAuthDetails
import app.locale.xlt.XltMessageLoader
import app.ui.base.BaseActivity
import app.annotations.FieldViewId as FieldResId
import app.ui.dialog.ResultCallback as UploadCallback
import app.chat.api.setupWebView
import app.ui.bitmap.UiUtil
import app.ui.web.WebProgressListener as WebProgressClient
import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.ui.android.runSafely

class RegisterWebViewActivity : BaseActivity() {

    companion object {

        /**
         * This is static, so it outlives each activity instance. Every start() call replaces it,
         * and UriCallbackAction and FatalErrorAction both read it when they run.
         */
        var callback: UploadCallback? = null

        fun start(context: Context, webAuthDetails: WebAuthDetails, callback: UploadCallback) {
            this.callback = callback
            val intent = Intent(context, RegisterWebViewActivity::class.java)
            intent.putExtra("EXTRA_URL", webAuthDetails.baseUrl)
            intent.putExtra("EXTRA_TOKEN", webAuthDetails.token)
            context.startActivity(intent)
        }
    }

    /**
     * This is lateinit and bound through the FieldResId annotation, which is why onDestroy checks
     * isInitialized before destroying it.
     */
    @field:FieldResId(R.id.webview_webview) lateinit var webView: WebView
    @field:FieldResId(R.id.webview_pb) lateinit var progressBar: ProgressBar
    /**
     * onCreate overwrites this with only the scheme and host of the extra URL, dropping the path
     * and query. It stays "about:blank" unless that block completes.
     */
    private var baseUrl = "about:blank"
    /**
     * When true, a confirmed back press finishes the activity without reporting the fatal-error
     * URI.
     */
    private var passwordPin = false
    /**
     * Holds the action run at the end of onDestroy. The last assignment wins, and it stays null
     * when the activity closes any other way, so no callback is sent then.
     */
    var onDestroyTask: Runnable? = null

    fun isPasswordPin(): Boolean {
        return passwordPin
    }

    override fun onBackPressed() {
        // Back does not close the activity at once. Loading is stopped and the activity finished
        // only from the OK dialog's action.
        UiUtil.showOkDialog(this, XltMessageLoader.getMessage(324)) {
            webView.stopLoading()
            if (!isPasswordPin()) {
                onDestroyTask = FatalErrorAction
            }
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            setContentView(R.layout.activity_webview)

            val url = intent.getStringExtra("EXTRA_URL") ?: ""
            val token = intent.getStringExtra("EXTRA_TOKEN") ?: ""
            // Defaults to false when the extra is absent, which makes backing out report a fatal
            // error.
            passwordPin = intent.getBooleanExtra("EXTRA_PASSWORD_PIN", false)
            LOG.debug("RegisterWebViewActivity.onCreate() url=$url")

            runSafely {
                val uri = Uri.parse(url)
                baseUrl = uri.scheme + "://" + uri.host
            }

            actionBar?.hide()
            progressBar.max = 100
            progressBar.progress = 0

            setupWebView(this, webView, object : WebProgressClient(progressBar) {
                // Returning true keeps the WebView from loading a lineconnect URI. The URI is held
                // in onDestroyTask, so the callback receives it only after the activity is
                // destroyed.
                override fun shouldOverrideUrl(view: WebView, url: String): Boolean {
                    val uri = Uri.parse(url)
                    if ("lineconnect" == uri.scheme) {
                        onDestroyTask = UriCallbackAction(uri)
                        this@RegisterWebViewActivity.finish()
                        LOG.debugTagged("RegisterWebView", "lineconnect scheme received. $url")
                        return true
                    }
                    // Any other URL is passed to the progress client and then loads normally,
                    // because the method returns false.
                    super.shouldOverrideUrl(view, url)
                    return false
                }
            }, baseUrl)

            val headers = HashMap<String, String>()
            headers["Authorization"] = token

            webView.loadUrl(url, headers)
        } catch (e: Exception) {
            // Only exceptions whose message contains "webview", in any letter case, become an
            // error dialog. All other exceptions are rethrown.
            if (e.message?.contains("webview", ignoreCase = true) == true) {
                // Failures coming from the WebView are shown to the user instead of crashing.
                UiUtil.showErrorDialog(this, e) { finish() }
            } else {
                throw e
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The guard avoids an uninitialized-property failure when onCreate threw before the view
        // was bound.
        if (this::webView.isInitialized) {
            webView.destroy()
        }
        onDestroyTask?.run()
    }
}
