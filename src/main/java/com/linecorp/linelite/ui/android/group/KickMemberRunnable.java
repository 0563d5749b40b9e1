/*
 * Cancels a pending invitation for one id in the edited group. KickMemberCallback updates the
 * pending list on success and reads the stored id to know what to remove.
 */
package com.linecorp.linelite.ui.android.group;

final class KickMemberRunnable implements Runnable
{
    final EditGroupActivity activity;
    final String name;

    KickMemberRunnable(EditGroupActivity activity, String name)
    {
        this.activity = activity;
        this.name = name;
    }

    @Override
    public final void run()
    {
        activity.groupViewModel.cancelInvitation(activity.groupId, name,
                new KickMemberCallback(this, activity));
    }
}
