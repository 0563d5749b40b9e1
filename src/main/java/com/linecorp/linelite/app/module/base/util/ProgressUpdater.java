/*
 * Abstract progress callback bound to a bar and two text views. Each onUpdate posts a
 * ProgressUpdateRunnable that renders the counts on the UI thread and triggers onComplete;
 * subclasses supply the remaining callback methods.
 */
package com.linecorp.linelite.app.module.base.util;

import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui.bitmap.UiUtil;

public abstract class ProgressUpdater implements ProgressCallback {
   ProgressBar progressBar;
   TextView percentText;
   TextView sizeText;

   public ProgressUpdater(ProgressBar progressBar, TextView percentText, TextView sizeText) {
      this.progressBar = progressBar;
      this.percentText = percentText;
      this.sizeText = sizeText;
   }

   @Override
   public final void onUpdate(long done, long total) {
      UiUtil.postToUiThread(new ProgressUpdateRunnable(this, done, total));
   }

   public abstract void onComplete();
}
