/*
 * Performs the group removal once the user confirms it. It reads the fragment and the clicked
 * group from its GroupConfirmTask, builds a RemoveGroupTask, and submits it to the fragment's
 * groupViewModel.
 */
package com.linecorp.linelite.ui.android.friendlist;

import com.linecorp.linelite.app.module.base.mvvm.viewmodel.GroupViewModel;

import app.viewmodel.task.RemoveGroupTask;

public class GroupActionRunnable implements Runnable {

    public final GroupConfirmTask groupConfirmTask;

    public GroupActionRunnable(GroupConfirmTask friendListFragmentGroupConfirmTask) {
        groupConfirmTask = friendListFragmentGroupConfirmTask;
    }

    @Override
    public void run() {
        GroupConfirmTask task = groupConfirmTask;
        FriendListFragment fragment = task.fragment;
        // Read when run rather than when built, so it uses whatever view model the fragment's last
        // onResume assigned.
        GroupViewModel groupViewModel = fragment.groupViewModel;
        // requestFilterType fills both callback arguments, so the fragment's LoadingErrorListener
        // reloads the list after the task.
        RemoveGroupTask removeTask = new RemoveGroupTask(groupViewModel, task.groupItemClickEvent.groupId, fragment.requestFilterType, fragment.requestFilterType);
        groupViewModel.lock.submit(removeTask);
    }
}
