/*
 * Runnable that opens one fixed service address through UiUtil, using the context given at
 * construction.
 */
package com.linecorp.linelite.ui.android.common;

import app.ui.bitmap.UiUtil;
import android.content.Context;

final class OpenPresetUrlRunnable implements Runnable {
    private Context context;
  
    OpenPresetUrlRunnable(Context paramContext) {
      this.context = paramContext;
    }
    
    public final void run() {
      UiUtil.openUrl(this.context, "https://service.example/D");
    }
  }
