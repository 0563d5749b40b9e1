/*
 * Result callback that ignores both success and failure, exposed as ResultCallback.DEFAULT.
 */
package com.linecorp.linelite.app.module.base.util;

final class NoOpResultCallback implements ResultCallback {
   @Override
   public final void onSuccess(Object result) {
   }

   @Override
   public final void onFailure(Throwable error) {
   }
}
