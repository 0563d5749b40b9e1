/*
 * Named action that asks the page loaded in the activity's WebView to close itself by running
 * window.close() through a javascript: URL.
 */
package com.linecorp.linelite.ui.android.common;

import com.linecorp.linelite.app.module.base.util.NamedRunnable;

final class CloseWindowAction extends NamedRunnable {

	private WebViewActivity activity;
	
	CloseWindowAction(WebViewActivity activity, String name){
		super(name);
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.webView.loadUrl("javascript:window.close()");
	}

}
