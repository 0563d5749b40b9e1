/*
 * ViewModelFactory implements this to receive view models passed to onUnused.
 */
package com.linecorp.linelite.app.module.base.mvvm;

public interface ViewModelReleaseListener {
    void onUnused(final BaseViewModel baseViewModel);
}
