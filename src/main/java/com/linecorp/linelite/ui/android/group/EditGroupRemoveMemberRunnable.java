/*
 * Cancels the pending invitation of userMid in the activity's group, and
 * EditGroupRemoveMemberCallback updates the list on success.
 */
package com.linecorp.linelite.ui.android.group;

final class EditGroupRemoveMemberRunnable implements Runnable {
    final EditGroupActivity activity;
    final String userMid;

    EditGroupRemoveMemberRunnable(EditGroupActivity context, String userMid) {
        this.activity = context;
        this.userMid = userMid;
    }

    @Override
    public final void run() {
        this.activity.groupViewModel.cancelInvitation(this.activity.groupId, this.userMid, new EditGroupRemoveMemberCallback(this, this.activity));
    }
}
