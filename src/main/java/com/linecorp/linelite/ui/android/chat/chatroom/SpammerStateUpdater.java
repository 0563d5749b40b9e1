/*
 * Runnable that sets up the spammer banner from a contact's spammer state: it shows the add and
 * block buttons for blocked and non-friend contacts and hides the banner otherwise.
 */
package com.linecorp.linelite.ui.android.chat.chatroom;

import android.view.View;

import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ContactViewModel.ContactInfo;
import com.linecorp.linelite.app.module.resource.StringResources;

final class SpammerStateUpdater implements Runnable {
    private ChatRoomSpammerView view;
    private ContactInfo state;

    SpammerStateUpdater(ChatRoomSpammerView view, ContactInfo state) {
        this.view = view;
        this.state = state;
    }

    @Override
    public final void run() {
        // A null spammerInfo throws NullPointerException, since switching on a null enum does.
        switch(this.state.spammerInfo) {
        case BLOCKED:
            this.view.setVisibility(View.VISIBLE);
            this.view.addButton.setText(StringResources.getString(20));
            this.view.toggleBlockButton.setText(StringResources.getString(413));
            return;
        // Same as BLOCKED except for the block toggle label, 42 here and 413 there.
        case NOT_FRIEND:
            this.view.setVisibility(View.VISIBLE);
            this.view.addButton.setText(StringResources.getString(20));
            this.view.toggleBlockButton.setText(StringResources.getString(42));
            return;
        // Friends and unregistered contacts get no banner; the default branch treats any other
        // state the same way.
        case FRIEND:
        case UNREGISTERED:
            this.view.setVisibility(View.GONE);
            return;
        default:
            this.view.setVisibility(View.GONE);
            return;
        }
    }
}
