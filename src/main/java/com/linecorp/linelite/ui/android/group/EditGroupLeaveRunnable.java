/*
 * Asks the view model to leave the activity's group, and EditGroupLeaveCallback finishes the
 * screen on success.
 */
package com.linecorp.linelite.ui.android.group;

final class EditGroupLeaveRunnable implements Runnable {
    final EditGroupActivity activity;

    EditGroupLeaveRunnable(EditGroupActivity context) {
        this.activity = context;
    }

    @Override
    public final void run() {
        // Without a group id no request is sent and nothing else happens.
        if (this.activity.groupId != null) {
            this.activity.groupViewModel.leaveGroup(this.activity.groupId, new EditGroupLeaveCallback(this, this.activity));
        }
    }
}
