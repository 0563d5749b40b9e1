/*
 * Click listener that finishes the given web view activity, whichever view was clicked.
 */
package com.linecorp.linelite.ui.android.common;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
	
	CloseClickListener(WebViewActivity webviewactivity) {
	  activity = webviewactivity;
	}
  
	private WebViewActivity activity;
	
	public final void onClick(View v) {
	  this.activity.finish();
	}
}
