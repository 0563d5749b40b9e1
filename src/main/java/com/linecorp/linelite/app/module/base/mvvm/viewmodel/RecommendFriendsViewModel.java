/*
 * Loads friend recommendations as a background job and follows contact changes while view
 * callbacks are attached. Adding a callback registers the contact-change listener with the
 * ContactManager notifier; removing the one that leaves no callbacks unregisters it.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import app.chat.contact.ContactManager;
import com.linecorp.linelite.app.module.base.mvvm.BaseViewModel;
import com.linecorp.linelite.app.module.base.mvvm.CallbackCode;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelCallback;
import com.linecorp.linelite.app.module.base.util.ChangeListener;

public class RecommendFriendsViewModel extends BaseViewModel {

	private ChangeListener contactListener = new RecommendFriendsRefreshCallback(this);
	
	@Override
	public final void addCallback(ViewModelCallback callback) {
		super.addCallback(callback);
		ContactManager.getInstance().getNotifier().addListener(contactListener);
	}

	@Override
	public final void removeCallback(ViewModelCallback callback) {
		super.removeCallback(callback);
		// The listener stays registered while any callback remains, and is dropped only once the
		// base class reports none left.
		if(super.hasNoCallbacks()){
			ContactManager.getInstance().getNotifier().removeListener(contactListener);
		}
	}

	public final void loadRecommendations() {
		// The view model is passed twice, both as job owner and as the callback target.
		submitJob(new LoadRecommendationJob(this, this));
	}

	public enum CallbackType implements CallbackCode {
		UPDATE_LOAD_RECOMMENDATION;
	}
}
