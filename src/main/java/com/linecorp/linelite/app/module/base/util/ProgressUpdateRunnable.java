/*
 * Applies one progress snapshot to the views of a ProgressUpdater. It sets the bar and the percent
 * text, shows done/total as formatted file sizes, and calls onComplete once the two counts match.
 * ProgressUpdater posts it to the UI thread.
 */
package com.linecorp.linelite.app.module.base.util;

import app.chat.api.AppUtilKt;

final class ProgressUpdateRunnable implements Runnable {
   private ProgressUpdater updater;
   private long done;
   private long total;

   ProgressUpdateRunnable(ProgressUpdater updater, long done, long total) {
      this.updater = updater;
      this.done = done;
      this.total = total;
   }

   @Override
   public final void run() {
       // Multiplying before dividing keeps the whole-number result; 512 of 2048 gives 25. A total
       // of zero counts as fully done.
       int percent = this.total == 0L ? 100 : (int)(this.done * 100L / this.total);
      this.updater.progressBar.setProgress(percent);
      this.updater.percentText.setText(percent + "%");
      this.updater.sizeText.setText(AppUtilKt.formatFileSize(this.done) + "/" + AppUtilKt.formatFileSize(this.total));
      // Only exact equality completes, so 0 of 0 also counts as complete.
      if(this.done == this.total) {
         this.updater.onComplete();
      }

   }
}
