/*
 * Handles console messages, script alerts and confirms, and load progress for a WebView. Script
 * dialogs become native dialogs, and progress is passed on to an optional listener.
 */
package app.ui.web;

import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.linecorp.linelite.app.module.base.log.LOG;

import app.ui.bitmap.UiUtil;

public class LineWebChromeClient extends WebChromeClient {
    public WebViewListener listener;

    public LineWebChromeClient(WebViewListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage msg) {
        LOG.log(LOG.LEVEL.DEBUG, "WebChromeClient.onConsoleMessage() " + msg.message());
        return super.onConsoleMessage(msg);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Returning true tells the WebView that the alert is handled here; the page stays blocked
        // until the dialog's callback confirms the result.
        UiUtil.informDialogWithRetry(view.getContext(), message, new Runnable() {
            @Override
            public void run() {
                result.confirm();
            }
        });
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        // OK confirms and cancel cancels the pending JsResult, so the page's confirm() call gets
        // true or false.
        UiUtil.askOkCancel(view.getContext(), null, message,
                new Runnable() {
                    @Override
                    public void run() {
                        result.confirm();
                    }
                },
                new Runnable() {
                    @Override
                    public void run() {
                        result.cancel();
                    }
                });
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // The listener may be null, so progress is forwarded only when one was given.
        if (listener != null) {
            listener.onProgressChanged(view, newProgress);
        }
    }
}
