/*
 * Receiver for the results and exceptions that MvvmHandler delivers on its thread.
 */
package com.linecorp.linelite.app.module.android.mvvm;

public interface MvvmCallback {

    void onResult2(Object result);
    
    void onException(Throwable throwable);
}
