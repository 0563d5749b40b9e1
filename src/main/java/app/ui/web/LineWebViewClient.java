/*
 * Controls page loading in a WebView. It times each intercepted request until that resource loads
 * or fails, tells a listener when a page starts and finishes, and injects scripts after each
 * finished page. For each navigation it decides whether to stay in the view, trying in turn the
 * channel auto-login path, the listener, a host match against the allowed url and a fixed list of
 * prefixes. Any url that passes none of these is opened in an external activity.
 */
package app.ui.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.app.module.base.log.LOG;

import app.chat.api.AppUtilKt;
import app.chat.tabs.DevSettings;
import app.crypto.Base64Codec;
import app.core.AppRuntime;
import app.notify.DeviceInfo;
import app.res.Localization;
import app.timeline.AutoLoginUrlTask;
import app.timeline.ExecutorHolder;
import app.ui.bitmap.UiUtil;
import app.util.ResultCallback;

import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.text.StringsKt;

public class LineWebViewClient extends WebViewClient {
    // concurrent: shouldInterceptRequest puts on the WebView's background thread
    public ConcurrentHashMap<String, Long> loadStartTimes = new ConcurrentHashMap<>();
    public WebViewListener listener;
    /**
     * Navigations whose host equals this url's host get the default handling; null turns the host
     * check off.
     */
    public String allowedUrl;

    public LineWebViewClient(WebViewListener listener, String defaultUrl) {
        this.listener = listener;
        this.allowedUrl = defaultUrl;
    }

    // Returns the time since the request for the url was seen, or -1 if unknown
    public final long popElapsed(String url) {
        // The start time is removed once it is read, so a second lookup for the same url gives -1
        // until that url is intercepted again; e.g. a url put at 1000 ms and popped at 1250 ms
        // gives 250.
        if (this.loadStartTimes.containsKey(url)) {
            long retval = System.currentTimeMillis() - this.loadStartTimes.get(url).longValue();
            this.loadStartTimes.remove(url);
            return retval;
        }
        return -1;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        LOG.logWithTag("WebView", "<== " + url + " elapsed=" + popElapsed(url) + "");
        super.onLoadResource(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        LOG.log(LOG.LEVEL.DEBUG, "WebView.onPageFinished() " + url);
        // The listener is used here, in onPageStarted and in shouldOverrideUrlLoading without a
        // null check, so this client needs a non-null one.
        this.listener.onPageFinished(view, url);
        // Redefines window.close in the page so that a script closing the window calls
        // closeWebView on the LWVI object; it runs after every finished page because each load
        // creates a fresh window object.
        String wrapper_close = "javascript:window.close=function(){LWVI.closeWebView();}";
        LOG.log(LOG.LEVEL.DEBUG, wrapper_close);
        view.loadUrl(wrapper_close);
        // Lowercased with a fixed English locale so the prefix checks do not depend on the device
        // language.
        String lowerUrl = url.toLowerCase(Locale.ENGLISH);
        // Contact pages served over https get a hidden form field with encoded account and device info
        if (lowerUrl.startsWith("https://contact.chatapp.example/")
                || lowerUrl.startsWith("https://contact.chatapp-beta.example/")) {
            String accountValue = AppRuntime.getLineAccountInfo().getUserId();
            DeviceInfo deviceInfo = AppRuntime.getDeviceInfoProvider();
            // The values are joined with no separators, in this order: user id, Android release,
            // device model, app version name and hashed Android id. The result is Base64-encoded
            // to form the field value.
            String contactInfo = accountValue + "" + Build.VERSION.RELEASE + "" + Build.MODEL + "" + LineApplication.getVersionName() + "" + deviceInfo.getHashedAndroidId();
            StringBuffer buffer = new StringBuffer();
            buffer.append("(function() {");
            buffer.append("var el=document.createElement('input');");
            buffer.append("el.name='lineInfo';");
            buffer.append("el.type='hidden';");
            buffer.append("el.value='" + Base64Codec.encode(contactInfo.getBytes()) + "';");
            // The hidden field is added to the first form in the document.
            buffer.append("document.getElementsByTagName('form')[0].appendChild(el);");
            buffer.append("})()");

            String methodString = buffer.toString();
            LOG.log(LOG.LEVEL.DEBUG, methodString);
            view.loadUrl("javascript:" + methodString);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        LOG.log(LOG.LEVEL.DEBUG, "WebView.onPageStarted() " + url);
        this.listener.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Popping the start time here also clears it for a failed url, which never reaches
        // onLoadResource.
        LOG.log(LOG.LEVEL.ERR, "WebView.onReceivedError() error=" + errorCode + ", description=" + description + ", url=" + failingUrl + " elapsed=" + popElapsed(failingUrl) + "");
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        LOG.logWithTag("WebView", "==> " + url);
        this.loadStartTimes.put(url, System.currentTimeMillis());
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, String url) {
        // goHome becomes true only when the host matches the access host for the current build
        // (beta, rc or release) and the path is /oauth2/v2.1/login, both compared ignoring case.
        boolean goHome = false;
        // Detect the channel auto login page
        if (url != null) {
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            String channelAuthUrl;
            if (DevSettings.isBeta()) {
                channelAuthUrl = "https://access.chatapp-beta.example/";
            } else if (DevSettings.isRc()) {
                channelAuthUrl = "https://access.chatapp-rc.example/";
            } else {
                channelAuthUrl = "https://access.chatapp.example/";
            }
            if (StringsKt.equals(host, Uri.parse(channelAuthUrl).getHost(), true)) {
                boolean ret;
                if (StringsKt.equals(uri.getPath(), "/oauth2/v2.1/login", true)) {
                    ret = true;
                } else {
                    ret = false;
                }
                goHome = ret;
            }
        }
        if (goHome) {
            LOG.log(LOG.LEVEL.DEBUG, "XXXX channel auto login url = " + url);
            UiUtil.toastAsync(Localization.getMessage(273)); // Loading... while the page logs in
            // One callback object serves as both the success and the failure listener of the task;
            // success loads the returned url into this view, and failure shows an exception
            // dialog.
            final ResultCallback listener = new ResultCallback() {
                @Override
                public void onSuccess(Object result) {
                    String returnUrl = (String) result;
                    LOG.log(LOG.LEVEL.DEBUG, "XXXX returnUrl=" + returnUrl);
                    view.loadUrl(returnUrl);
                }

                @Override
                public void onException(Throwable e) {
                    UiUtil.showExceptionDialog(view.getContext(), e, null);
                }
            };
            // The login url is resolved on an executor, and returning true stops the WebView from
            // loading the login page itself.
            ExecutorHolder.INSTANCE.getExecutor().execute(new AutoLoginUrlTask(url, listener, listener));
            return true;
        } else if (this.listener.shouldOverrideUrl(view, url)) {
            return true;
        } else {
            boolean match = false;
            // With no allowed url or no url, match stays false and the prefix list decides.
            if (!(this.allowedUrl == null || url == null)) {
                Uri allowedUri = Uri.parse(this.allowedUrl);
                Uri requestUri = Uri.parse(url);
                try {
                    // Only hosts are compared, so any scheme or path on the allowed host stays in
                    // the view.
                    match = AppUtilKt.equalsNullableString(allowedUri.getHost(), requestUri.getHost());
                } catch (Exception e) {
                    LOG.logFullException(e, "");
                }
            }
            if (match) {
                return super.shouldOverrideUrlLoading(view, url);
            }
            boolean isIn = false;
            String lc = url.toLowerCase(Locale.ENGLISH);
            // Contact and help pages over http or https, and access pages over https only, stay in
            // the view.
            if (lc.startsWith("http://contact.chatapp.example/") || lc.startsWith("https://contact.chatapp.example/")
                    || lc.startsWith("http://contact.chatapp-beta.example/") || lc.startsWith("https://contact.chatapp-beta.example/")
                    || lc.startsWith("http://help.chatapp.example/") || lc.startsWith("https://help.chatapp.example/")
                    || lc.startsWith("http://help.chatapp-beta.example/") || lc.startsWith("https://help.chatapp-beta.example/")
                    || lc.startsWith("https://access.chatapp-beta.example/") || lc.startsWith("https://access.chatapp-rc.example/")
                    || lc.startsWith("https://access.chatapp.example/")) {
                isIn = true;
            }
            if (!isIn) {
                LOG.log(LOG.LEVEL.INFO, "go out url=" + lc);
            }
            // Other urls are opened outside the app
            if (!isIn) {
                // FLAG_ACTIVITY_NEW_TASK lets the view's context start the activity even when that
                // context is not an activity.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                UiUtil.startIntentSafely(view.getContext(), intent);
                return true;
            }
        }
        // Urls on the prefix list reach this line and get the default WebViewClient handling.
        return super.shouldOverrideUrlLoading(view, url);
    }
}
