/*
 * Contract for reporting transfer progress and errors and for polling cancellation, with a shared
 * no-op DEFAULT.
 */
package com.linecorp.linelite.app.module.base.util;

public interface ProgressCallback {
   void onProgress(long done, long total);

   void onError(Exception e);

   boolean isCancelled();

   void onUpdate(long done, long total);

   ProgressCallback DEFAULT = new NoOpProgressCallback();
}
