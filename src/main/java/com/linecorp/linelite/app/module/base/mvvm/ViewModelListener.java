/*
 * Callbacks for view model consumers: one receives results, one receives errors.
 */
package com.linecorp.linelite.app.module.base.mvvm;

public interface ViewModelListener extends ViewModelObserver {
    void onResult(Object result);

    void onError(Throwable t);
}
