/*
 * Editor action handler for the search field that trims the typed text and runs a search through
 * the fragment's friend list view model.
 */
package com.linecorp.linelite.ui.android.friendlist;

import android.view.KeyEvent;
import android.widget.TextView;

import com.linecorp.linelite.app.module.base.util.StringUtils;

final class FriendListSearchEditorActionListener implements TextView.OnEditorActionListener {

    private FriendListFragment fragment;

    FriendListSearchEditorActionListener(FriendListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Without a view model nothing is searched and the action is left unconsumed.
        if (null == fragment.friendListViewModel) {
            return false;
        }
        String text = view.getText().toString().trim();
        // Blank input such as "  " trims to empty, resets the search and returns false.
        if (StringUtils.isEmpty(text)) {
            fragment.friendListViewModel.doSearch("", true, null);
        } else {
            fragment.friendListViewModel.doSearch(text, true, null);
            return true;
        }
        return false;
    }

}
