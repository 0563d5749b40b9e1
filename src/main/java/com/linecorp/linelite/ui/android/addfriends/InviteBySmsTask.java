/*
 * Runnable tied to an AddFriendsActivity that, when run, starts the SMS invite screen through the
 * intent InviteBySmsActivity builds for that activity.
 */
package com.linecorp.linelite.ui.android.addfriends;

import android.content.Intent;

import com.linecorp.linelite.app.module.base.util.NamedRunnable;

final class InviteBySmsTask extends NamedRunnable {

    private AddFriendsActivity activity;

    InviteBySmsTask(AddFriendsActivity act, final String title) {
        // The title is only passed on to NamedRunnable.
        super(title);
        this.activity = act;
    }

    @Override
    public final void run() {
        Intent intent = InviteBySmsActivity.createIntent(activity);
        activity.startActivity(intent);
    }
}
