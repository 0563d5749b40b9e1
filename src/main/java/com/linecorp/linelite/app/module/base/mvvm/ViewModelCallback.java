/*
 * Receives errors through onError and results through onResult, on top of ViewModelObserver.
 */
package com.linecorp.linelite.app.module.base.mvvm;

public interface ViewModelCallback extends ViewModelObserver {
	void onError(Throwable e);
	void onResult(Object result);
}
