/*
 * Receives a view model's dispatched results and errors, one call per dispatch.
 */
package com.linecorp.linelite.app.module.base.mvvm;

public interface ViewModelObserver
{
    public void onResult(Object result);

    public void onError(Throwable error);

}
