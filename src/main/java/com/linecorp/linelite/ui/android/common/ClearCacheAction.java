/*
 * Named action that clears the WebView cache of the given WebViewActivity and then closes that
 * activity.
 */
package com.linecorp.linelite.ui.android.common;

import com.linecorp.linelite.app.module.base.util.NamedRunnable;

final class ClearCacheAction extends NamedRunnable {
	ClearCacheAction(WebViewActivity activity, String name){
		super(name);
		this.activity = activity;
	}
	
	private WebViewActivity activity;

	@Override
	public final void run() {
		// Passing true clears the cached disk files as well as the in-memory cache.
		activity.webView.clearCache(true);
		activity.finish();
	}
}
