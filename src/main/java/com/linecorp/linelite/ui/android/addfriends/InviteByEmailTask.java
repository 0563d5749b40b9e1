/*
 * Runnable tied to an AddFriendsActivity that, when run, starts the email invite screen through
 * the intent InviteByEmailActivity builds for that activity.
 */
package com.linecorp.linelite.ui.android.addfriends;

import android.content.Intent;

import com.linecorp.linelite.app.module.base.util.NamedRunnable;

final class InviteByEmailTask extends NamedRunnable {

    private AddFriendsActivity activity;

    InviteByEmailTask(AddFriendsActivity act, final String title) {
        // The title is only passed on to NamedRunnable.
        super(title);
        activity = act;
    }

    @Override
    public final void run() {
        Intent intent = InviteByEmailActivity.createIntent(activity);
        activity.startActivity(intent);
    }
}
