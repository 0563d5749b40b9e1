/*
 * Shows MainChatListFragment's topLine view while the list is moving, whether by touch scroll or
 * fling, and hides it once scrolling settles to idle. The per-frame scroll positions passed to
 * onScroll are ignored.
 */
package com.linecorp.linelite.ui.android.chat.chatlist;

import android.view.View;
import android.widget.AbsListView;

final class ChatListScrollListener implements AbsListView.OnScrollListener {

    private MainChatListFragment fragment;

    ChatListScrollListener(MainChatListFragment mainChatListFragment) {
    	fragment = mainChatListFragment;
    }

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE) {
            fragment.topLine.setVisibility(View.GONE);
        } else {
            fragment.topLine.setVisibility(View.VISIBLE);
        }
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
