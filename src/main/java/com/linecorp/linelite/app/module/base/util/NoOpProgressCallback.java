/*
 * Progress callback that ignores every event and never reports cancellation;
 * ProgressCallback.DEFAULT holds an instance for callers needing no feedback.
 */
package com.linecorp.linelite.app.module.base.util;

final class NoOpProgressCallback implements ProgressCallback {
   @Override
   public final void onProgress(long done, long total) {
   }

   @Override
   public final void onError(Exception e) {
   }

   @Override
   public final boolean isCancelled() {
      return false;
   }

   @Override
   public final void onUpdate(long done, long total) {
   }
}
