package com.linecorp.linelite.ui.android.common;

final class MessageRunnable implements Runnable {
    
	private String text;
  
	MessageRunnable( String message) {
	  this.text = message;
    }
  
	public final void run() {
	  UIUtil.showToast(this.text);
    }
  }
