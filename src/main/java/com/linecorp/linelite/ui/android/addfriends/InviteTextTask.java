/*
 * Shares the stored invite URL at once when one exists; otherwise asks ContactViewModel to load it
 * and lets InviteTextCallback share it when it arrives.
 */
package com.linecorp.linelite.ui.android.addfriends;

import app.viewmodel.ViewModelRegistry;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ContactViewModel;
import com.linecorp.linelite.app.module.base.util.NamedRunnable;
import com.linecorp.linelite.app.module.base.util.StringUtils;
import com.linecorp.linelite.app.module.store.PreferenceStore;

/**
 * Share the invite link, requesting it first when none is stored
 * 
 */
final class InviteTextTask extends NamedRunnable {

	final AddFriendsActivity activity;

	InviteTextTask(AddFriendsActivity c, String name) {
		super(name);
		this.activity = c;
	}

	@Override
	public final void run() {

		ContactViewModel contactViewModel = ViewModelRegistry.instance.getViewModel(ContactViewModel.class);
		String url = PreferenceStore.getInstance().getTicketUrl();
		if (!StringUtils.isEmpty(url)) {
			activity.shareText(url);
			// The URL was already shared, so the load runs again with no callback and its result
			// is not shared a second time.
			contactViewModel.loadInviteUrl(null);
		} else {
			InviteTextCallback callback = new InviteTextCallback(this);
			contactViewModel.loadInviteUrl(callback);
		}
	}

}
