/*
 * Object exposed to a web page's JavaScript. Its one @JavascriptInterface method, closeWebView,
 * logs a debug line and finishes the activity given at construction.
 */
package com.linecorp.linelite.ui.android.setting;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.linecorp.linelite.app.module.base.log.LOG;

public final class SecondAuthJsInterface {
	private Activity activity;
	
	public SecondAuthJsInterface( Activity activity )
	{
		this.activity = activity;
	}
	
	@JavascriptInterface
	public final void closeWebView() {
		LOG.debug("XXX 2ndAuth Interface() closeWebView()");
		activity.finish();
	}
	
}
