/*
 * Removes userMid from the activity's group through kickoutMember, and
 * EditGroupRemoveNewMemberCallback updates the list on success.
 */
package com.linecorp.linelite.ui.android.group;

final class EditGroupRemoveNewMemberRunnable implements Runnable {
    final EditGroupActivity activity;
    final String userMid;

    EditGroupRemoveNewMemberRunnable(EditGroupActivity context, String userMid) {
        this.activity = context;
        this.userMid = userMid;
    }

    @Override
    public final void run() {
        this.activity.groupViewModel.kickoutMember(this.activity.groupId, this.userMid, new EditGroupRemoveNewMemberCallback(this, this.activity));
    }
}
