/*
 * Runnable that shows the stored text as a toast through UiUtil each time it runs.
 */
package com.linecorp.linelite.ui.android.common;

import app.ui.bitmap.UiUtil;
final class MessageRunnable implements Runnable {
    
	private String text;
  
	MessageRunnable( String message) {
	  this.text = message;
    }
  
	public final void run() {
	  UiUtil.showToast(this.text);
    }
  }
