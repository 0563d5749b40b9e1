/*
 * Acts as the "remove group" option in the long-click option dialog, carrying the fragment and the
 * clicked group. Choosing it shows an OK/Cancel prompt whose OK action is a GroupActionRunnable,
 * and no cancel action is passed.
 */
package com.linecorp.linelite.ui.android.friendlist;

import app.ui.listitem.GroupItemClickEvent;
import app.util.NamedRunnable;
import app.ui.bitmap.UiUtil;
import app.res.Localization;

public class GroupConfirmTask extends NamedRunnable {

    public final FriendListFragment fragment;
    public final GroupItemClickEvent groupItemClickEvent;

    public GroupConfirmTask(FriendListFragment friendListFragment, String message, GroupItemClickEvent event) {
        super(message);

        fragment = friendListFragment;
        groupItemClickEvent = event;
    }

    @Override
    public void run() {
        // The prompt has no title and uses a localized message.
        UiUtil.askOkCancel(fragment.getActivity(), null, Localization.message(635), new GroupActionRunnable(this), null);
    }
}
