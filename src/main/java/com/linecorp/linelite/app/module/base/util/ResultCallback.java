/*
 * Callback that receives either an operation's result or its error, with a no-op DEFAULT.
 */
package com.linecorp.linelite.app.module.base.util;

public interface ResultCallback {
   void onSuccess(Object result);

   void onFailure(Throwable error);

   ResultCallback DEFAULT = new NoOpResultCallback();
}
