/*
 * Listener that reacts to any event by asking the fragment to refresh its friend list, ignoring
 * the event data.
 */
package com.linecorp.linelite.ui.android.friendlist;

import com.linecorp.linelite.app.module.base.util.Listener;

final class FriendListReloadCallback implements Listener {

    private FriendListFragment fragment;

    FriendListReloadCallback(FriendListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onEvent(Object data) {
        fragment.refreshFriendList();
    }

}
