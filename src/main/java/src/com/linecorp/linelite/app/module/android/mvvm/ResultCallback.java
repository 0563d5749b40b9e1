/*
 * Callbacks that MvvmHandler calls on its own thread for a delivered result or error.
 */
package com.linecorp.linelite.app.module.android.mvvm;

public interface ResultCallback {
	public void onResult2(Object result);
	public void onError2(Throwable th);
}
