/*
 * Runs when the leave confirmation is accepted, showing progress and asking the view model to
 * leave the group.
 */
package com.linecorp.linelite.ui.android.group;

final class LeaveGroupRunnable implements Runnable {
    final EditGroupItemClickListener outer;

    LeaveGroupRunnable(EditGroupItemClickListener editGroupItemClickListener) {
        this.outer = editGroupItemClickListener;
    }

    @Override
    public final void run() {
        this.outer.activity.showProgress();
        // Without a groupId, no request is made and no callback is created.
        if (this.outer.activity.groupId != null) {
            this.outer.activity.viewModel.leaveGroup(this.outer.activity.groupId, new LeaveGroupCallback(this));
        }
    }
}
