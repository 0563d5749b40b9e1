/*
 * Touch listener that, when the search field has focus, moves focus to the friend list and hides
 * the keyboard, then lets the touch continue to the view.
 */
package com.linecorp.linelite.ui.android.friendlist;

import android.view.MotionEvent;
import android.view.View;

import app.ui.bitmap.UiUtil;

final class FriendListSearchTouchListener implements View.OnTouchListener {

    private FriendListFragment fragment;

    FriendListSearchTouchListener(FriendListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(
            View view,
            MotionEvent event) {
        if (fragment.etSearch.hasFocus()) {
            fragment.friendList.requestFocus(); // clear focus of search field
            UiUtil.hideKeyboard(fragment.etSearch.getEditText());
        }
        return false; // do not consume the touch
    }

}
