/*
 * Takes the string result from the search widget, trims it and passes it to the friend list view
 * model's search, so a blank string searches with an empty keyword.
 */
package com.linecorp.linelite.ui.android.friendlist;

import com.linecorp.linelite.app.module.base.util.StringUtils;
import com.linecorp.linelite.ui.android.widget.StringResultListener;

final class FriendListSearchListener implements StringResultListener {

    private FriendListFragment fragment;

    FriendListSearchListener(FriendListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(String text) {
        // Nothing is searched until the fragment has a view model.
        if (null == fragment.friendListViewModel) {
            return;
        }
        String keyword = text.trim();
        if (StringUtils.isEmpty(keyword)) {
            fragment.friendListViewModel.doSearch("", true, null);
        } else {
            fragment.friendListViewModel.doSearch(keyword, true, null);
        }
    }

}
