/*
 * Holds one pending member id and, when run, shows progress and asks the view model to cancel that
 * member's invitation in the activity's group.
 */
package com.linecorp.linelite.ui.android.group;

final class RemoveInvitedMemberRunnable implements Runnable {
    final EditGroupActivity activity;
    final String memberId;

    RemoveInvitedMemberRunnable(EditGroupActivity editGroupActivity, String str) {
        this.activity = editGroupActivity;
        this.memberId = str;
    }

    @Override
    public final void run() {
        this.activity.showProgress();
        // This runnable is passed to the callback so that it can read memberId when the result
        // arrives.
        this.activity.viewModel.cancelInvitation(this.activity.groupId, this.memberId, new RemoveInvitedMemberCallback(this));
    }
}
