/*
 * Exposes a closeWebView method to JavaScript in a WebView; it logs a debug line and finishes the
 * hosting activity.
 */
package app.setting.auth;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.linecorp.linelite.app.module.base.log.LOG;

public class AuthWebInterface {
    public Activity activity;

    public AuthWebInterface(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void closeWebView() {
        LOG.log(LOG.LEVEL.DEBUG, "XXX 2ndAuth Interface() closeWebView()");
        activity.finish();
    }
}
