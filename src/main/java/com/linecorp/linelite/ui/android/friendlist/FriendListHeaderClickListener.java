/*
 * Toggles whether a section of the friend list is folded when its header is tapped, then asks the
 * fragment to reapply the search so the list rebuilds with the new fold state. The fold flags are
 * kept in PreferenceStore, one each for friends, favorites and joined groups.
 */
package com.linecorp.linelite.ui.android.friendlist;

import android.view.View;

import addon.headergrid.OnHeaderClickListener;

import com.linecorp.linelite.app.module.store.PreferenceStore;

final class FriendListHeaderClickListener implements OnHeaderClickListener {

    private FriendListFragment fragment;

    FriendListHeaderClickListener(FriendListFragment friendListFragment) {
        fragment = friendListFragment;
    }

    @Override
    public final void onHeaderClick(View view) {
        Object obj = view.getTag();
        // Headers without a FriendListHeaderItem tag are ignored.
        if (!(obj instanceof FriendListHeaderItem)) {
            return;
        }
        FriendListHeaderItem headerItem = (FriendListHeaderItem) obj;
        // Each case reads the stored flag and writes back its negation; any other header type does
        // nothing.
        switch (headerItem.type) {
            case Friend:
                PreferenceStore.getInstance()
                        .setFoldFriendListFriends(!PreferenceStore.getInstance().isFoldFriendListFriends());
                // The rebuild runs after the write, so it sees the flipped value; for example, a
                // Favorite flag of true becomes false before the list is rebuilt.
                fragment.applySearchQuery();
                break;
            case Favorite:
                PreferenceStore.getInstance()
                        .setFoldFriendListFavorite(!PreferenceStore.getInstance().isFoldFriendListFavorite());
                fragment.applySearchQuery();
                break;
            case JoinedGroup:
                PreferenceStore.getInstance()
                        .setFoldFriendListJoinedGroup(!PreferenceStore.getInstance().isFoldFriendListJoinedGroup());
                fragment.applySearchQuery();
                break;
        }
    }
}
