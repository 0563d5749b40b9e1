/*
 * Named task that shows an OK/Cancel confirmation dialog on the fragment's activity and leaves the
 * group identified by the clicked item's mId only if the user confirms.
 */
package com.linecorp.linelite.ui.android.friendlist;

import com.linecorp.linelite.app.module.base.util.NamedRunnable;
import com.linecorp.linelite.app.module.messages.MessageBundle;
import app.ui.bitmap.UiUtil;
import com.linecorp.linelite.ui.android.listing.recycleritem.GroupItemClickEvent;

final class FriendListDeleteTask extends NamedRunnable {

    final FriendListFragment fragment;
    final GroupItemClickEvent item;

    FriendListDeleteTask(FriendListFragment fragment, String tag, GroupItemClickEvent item) {
        super(tag);
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void run() {
        // Leaving is deferred into the OK runnable, so running this task alone changes nothing
        // until the user confirms.
        UiUtil.buildAskOkCancelDialog(fragment.getActivity(), MessageBundle.getMessage(417), new Runnable() {
            @Override
            public void run() {
                fragment.groupViewModel.leaveGroup(item.getMId(), fragment.activityTask);
            }
        }, null);
    }

}
