/*
 * Asks the view model to leave the group being edited. The result goes to EditGroupFinishCallback,
 * which closes the screen.
 */
package com.linecorp.linelite.ui.android.group;

final class EditGroupFinishRunnable implements Runnable
{
    final EditGroupActivity activity;

    EditGroupFinishRunnable(EditGroupActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        String groupId = activity.groupId;
        // With no group id no request is sent, so the screen also stays open.
        if (groupId != null)
        {
            activity.groupViewModel.leaveGroup(groupId,
                new EditGroupFinishCallback(this, activity));
        }
    }
}
