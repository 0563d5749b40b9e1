/*
 * Handles taps on friend list section headers by flipping that section's stored fold preference
 * and re-running the fragment's search, so the list is rebuilt with the new fold state. The
 * section is read from the view tag set in FriendListHeaderItem.getView; views without such a tag
 * are ignored.
 */
package com.linecorp.linelite.ui.android.friendlist;

import addon.headergrid.OnHeaderClickListener;

import android.view.View;

import com.linecorp.linelite.app.module.store.PreferenceStore;

final class HeaderItemClickListener implements OnHeaderClickListener {
    private FriendListFragment fragment;

    HeaderItemClickListener(FriendListFragment f) {
        this.fragment = f;
    }

    @Override
    public final void onHeaderClick(View view) {
        Object tag = view.getTag();
        if (tag instanceof FriendListHeaderItem) {
            FriendListHeaderItem info = (FriendListHeaderItem) tag;
            switch (info.type) {
                case Favorite:
                    // Reads the current stored value and writes its negation, so each tap
                    // alternates between folded and unfolded.
                    PreferenceStore
                            .getInstance()
                            .setFoldFriendListFavorite(
                                    !PreferenceStore
                                            .getInstance()
                                            .isFoldFriendListFavorite());
                    // The list is rebuilt after the preference is written, so the new fold state
                    // is picked up.
                    this.fragment.performSearch();
                    break;
                case JoinedGroup:
                    PreferenceStore
                            .getInstance()
                            .setFoldFriendListJoinedGroup(
                                    !PreferenceStore
                                            .getInstance()
                                            .isFoldFriendListJoinedGroup());
                    this.fragment.performSearch();
                    break;
                case Friend:
                    PreferenceStore
                            .getInstance()
                            .setFoldFriendListFriends(
                                    !PreferenceStore
                                            .getInstance()
                                            .isFoldFriendListFriends());
                    this.fragment.performSearch();
                    break;
            }
        }
    }
}
