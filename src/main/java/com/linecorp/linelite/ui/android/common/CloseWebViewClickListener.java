/*
 * Click handler that closes the WebViewActivity it was built with, whatever view was clicked.
 */
package com.linecorp.linelite.ui.android.common;

import android.view.View;

final class CloseWebViewClickListener implements View.OnClickListener {
	CloseWebViewClickListener(WebViewActivity activity){
		this.activity = activity;
	}	
	private WebViewActivity activity;

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
