/*
 * Called with a view model when it is detached; ViewModelCache implements it to schedule cleanup.
 */
package com.linecorp.linelite.app.module.base.mvvm;

public interface ViewModelDetachListener {

	void onViewModelDetached(BaseViewModel vm);
}
