/*
 * Shows a message box with the given text in the given context when run; both values are fixed
 * when the runnable is constructed.
 */
package com.linecorp.linelite.ui.android.common;

import app.ui.bitmap.UiUtil;
import android.content.Context;

final class MessageBoxRunnable implements Runnable {
    private Context context;
  
    private String text;
  
    
    MessageBoxRunnable(Context paramContext, String message) {
      this.context = paramContext;
      this.text = message;
    }
    
    public final void run() {
 	  UiUtil.showMessageBox(this.context, this.text);
    }
  }
