/*
 * Shows a web page given by URL, with an optional title, in an in-app WebView. onCreate derives a
 * base URL from the page's scheme and host and chooses between the action bar and a close button.
 * If an auth token and cookie path are both supplied, it sets a security cookie. It then
 * configures the WebView with a progress listener and loads the page. Back navigates the page
 * history before closing, and a developer-only long press on back offers cache and window tools.
 */
package com.linecorp.linelite.ui.android.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.module.base.log.LOG;

import app.annotations.FieldViewId;
import app.chat.api.AppUtilKt;
import app.chat.tabs.DevSettings;
import app.ui.base.BaseActivity;
import app.ui.bitmap.UiUtil;
import app.ui.web.WebProgressListener;
import app.util.NamedRunnable;

public class WebViewActivity extends BaseActivity {

    public static Intent createIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("EXTRA_URL", url);
        intent.putExtra("EXTRA_TITLE", title);
        return intent;
    }

    @FieldViewId(R.id.webview_webview)
    public WebView webView;
    @FieldViewId(R.id.webview_pb)
    public ProgressBar progressBar;
    @FieldViewId(R.id.webview_close)
    public View btnClose;

    public String baseUrl = "about:blank";

    @Override
    public void onBackPressed() {
        // Loading is stopped first; back then walks the WebView history and closes the activity
        // only when no earlier page remains.
        webView.stopLoading();
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_webview);

            final String url = getIntent().getStringExtra("EXTRA_URL");
            final String title = getIntent().getStringExtra("EXTRA_TITLE");
            LOG.log(LOG.LEVEL.DEBUG, "WebViewActivity.onCreate() url=" + url);

            try {
                Uri uri = Uri.parse(url);
                baseUrl = uri.getScheme() + "://" + uri.getHost();
            } catch (Exception e) {
                LOG.logFullException(e, "");
            }

            // A null title hides the action bar entirely instead of showing an empty one.
            if (title == null) {
                getActionBar().hide();
            } else {
                this.setTitle(title);
            }

            final String auth = getIntent().getStringExtra("EXTRA_2ND_AUTH_TOKEN");
            final String authPath = getIntent().getStringExtra("EXTRA_2ND_AUTH_COOKIE_PATH");
            // The security cookie is set only when both the token and the cookie path extras are
            // present, before the URL is loaded; the close button is shown only when there is no
            // title and no such auth pair.
            if (auth != null && authPath != null) {
                AppUtilKt.setSecurityCookie(url, authPath, auth);
            } else if (title == null) {
                btnClose.setVisibility(View.VISIBLE);
                btnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }

            // The bar runs from 0 to 100; WebProgressListener advances it as the page loads.
            progressBar.setMax(100);
            progressBar.setProgress(0);

            AppUtilKt.setupWebView(this, webView, new WebProgressListener(progressBar), baseUrl);
            webView.loadUrl(url);
        } catch (Exception e) {
            // Only exceptions whose message mentions "webview" in any letter case become a dialog
            // that closes the activity when dismissed; all others are rethrown.
            if (e.getMessage() != null && e.getMessage().toLowerCase().contains("webview")) {
                UiUtil.showExceptionDialog(this, e, new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
            } else {
                throw e;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after the superclass teardown, once the activity no longer uses
        // it.
        webView.destroy();
    }

    public static final int
        defaultFlags = 0;

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {

        // Only with the developer debug setting on does a long press on back open the tools dialog
        // and consume the key; otherwise the default handling applies.
        if (DevSettings.developerDebug.get() && KeyEvent.KEYCODE_BACK == keyCode) {
            UiUtil.showOptionDialog(this,
                    new NamedRunnable("Clear Cache") {
                        @Override
                        public void run() {
                            webView.clearCache(true);
                            finish();
                        }
                    },
                    new NamedRunnable("javascript:window.close()") {
                        @Override
                        public void run() {
                            webView.loadUrl("javascript:window.close()");
                        }
                    }
            );

            return true;
        } else {
            return super.onKeyLongPress(keyCode, event);
        }
    }
}
