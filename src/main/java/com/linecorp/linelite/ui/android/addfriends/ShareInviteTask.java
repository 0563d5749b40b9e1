/*
 * Shares an invite link from AddFriendsActivity, using the ticket URL stored in PreferenceStore
 * when there is one, otherwise waiting for ContactViewModel's profile load to hand a result to
 * ShareInviteCallback.
 */
package com.linecorp.linelite.ui.android.addfriends;

import com.linecorp.linelite.app.module.base.mvvm.ViewModelCache;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ContactViewModel;
import com.linecorp.linelite.app.module.base.util.NamedRunnable;
import com.linecorp.linelite.app.module.base.util.StringUtils;
import com.linecorp.linelite.app.module.base.util.ResultCallback;
import com.linecorp.linelite.app.module.store.PreferenceStore;

final class ShareInviteTask extends NamedRunnable {

    /**
     * Read directly by ShareInviteCallback, hence package-private.
     */
    final AddFriendsActivity activity;
    
    ShareInviteTask(AddFriendsActivity act, final String title) {
        super(title);
        activity = act;
    }

    @Override
    public final void run() {
        ContactViewModel contactViewModel = (ContactViewModel) ViewModelCache.getInstance().get(ContactViewModel.class);
        String ticketUrl = PreferenceStore.getInstance().getTicketUrl();
        // With a stored URL the share happens at once, and the profile still loads, with a null
        // callback so its result is not used.
        if (!StringUtils.isEmpty(ticketUrl)) {
            activity.shareInviteText(ticketUrl);
            contactViewModel.loadMyProfile((ResultCallback) null);
        }
        else {
            // No stored URL: sharing waits on the callback.
            contactViewModel.loadMyProfile(new ShareInviteCallback(this));
        }
    }

}
