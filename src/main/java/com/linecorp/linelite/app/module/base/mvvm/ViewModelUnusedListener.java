/*
 * Told, with the model itself, each time an observer is removed.
 */
package com.linecorp.linelite.app.module.base.mvvm;

public interface ViewModelUnusedListener
{
    public void onUnused(BaseViewModel model);
}
