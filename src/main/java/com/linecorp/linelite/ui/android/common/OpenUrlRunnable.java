package com.linecorp.linelite.ui.android.common;

import android.content.Context;

final class OpenUrlRunnable implements Runnable {
    private Context context;
  
    private String text;
  
    
    OpenUrlRunnable(Context paramContext, String paramURL) {
      this.context = paramContext;
      this.text = paramURL;
    }
    
    public final void run() {
 	  UIUtil.showMessageBox(this.context, this.text);
    }
  }
