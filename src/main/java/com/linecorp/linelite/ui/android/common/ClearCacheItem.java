/*
 * Named action that clears the activity's web view cache, disk files included, and then finishes
 * the web view activity.
 */
package com.linecorp.linelite.ui.android.common;

import com.linecorp.linelite.app.module.base.util.NamedRunnable;

final class ClearCacheItem extends NamedRunnable {
    ClearCacheItem( WebViewActivity  activity, String text) {
      super(text);
      this.activity = activity;
    }
    
    private WebViewActivity activity;
    
    public final void run() {
    	this.activity.webView.clearCache(true);
    	this.activity.finish();
    }
  }
