package com.linecorp.linelite.ui.android.common;

import app.ui.bitmap.UiUtil;
import android.content.Context;

final class OpenUrlRunnable implements Runnable {
    private Context context;
  
    private String text;
  
    
    OpenUrlRunnable(Context paramContext, String paramURL) {
      this.context = paramContext;
      this.text = paramURL;
    }
    
    public final void run() {
 	  UiUtil.showMessageBox(this.context, this.text);
    }
  }
