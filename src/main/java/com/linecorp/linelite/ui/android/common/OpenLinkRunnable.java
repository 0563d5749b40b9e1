/*
 * Runnable that opens a fixed download address through UiUtil, using the context it was built
 * with.
 */
package com.linecorp.linelite.ui.android.common;

import app.ui.bitmap.UiUtil;
import android.content.Context;

final class OpenLinkRunnable implements Runnable {
	OpenLinkRunnable(Context context){
		this.context = context;
	}
	private Context context;

	@Override
	public final void run() {
		UiUtil.openUri(context, "https://app-download.example/D");
	}
}
