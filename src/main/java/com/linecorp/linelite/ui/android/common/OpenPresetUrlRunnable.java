package com.linecorp.linelite.ui.android.common;

import android.content.Context;

final class OpenPresetUrlRunnable implements Runnable {
    private Context context;
  
    OpenPresetUrlRunnable(Context paramContext) {
      this.context = paramContext;
    }
    
    public final void run() {
      UIUtil.openUrl(this.context, "https://service.example/D");
    }
  }
