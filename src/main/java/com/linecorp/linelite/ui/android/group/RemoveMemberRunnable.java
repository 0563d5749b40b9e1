/*
 * Asks the view model to remove one member from the edited group. The result goes to a
 * RemoveMemberCallback built with this runnable and the activity.
 */
package com.linecorp.linelite.ui.android.group;

final class RemoveMemberRunnable implements Runnable
{
    final EditGroupActivity activity;
    final String name;

    RemoveMemberRunnable(EditGroupActivity activity, String name)
    {
        this.activity = activity;
        this.name = name;
    }

    @Override
    public final void run()
    {
        activity.groupViewModel.removeMember(activity.groupId, name,
                new RemoveMemberCallback(this, activity));
    }
}
