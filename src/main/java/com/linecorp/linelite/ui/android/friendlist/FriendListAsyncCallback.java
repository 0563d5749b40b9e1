/*
 * Async subscriber for friend list operations that refreshes the owning fragment's list on
 * success, leaving failures to ErrorDialogSubscriber.
 */
package com.linecorp.linelite.ui.android.friendlist;

import android.content.Context;

import com.linecorp.linelite.app.module.base.util.ErrorDialogSubscriber;

final class FriendListAsyncCallback extends ErrorDialogSubscriber {

    private FriendListFragment fragment;

    FriendListAsyncCallback(FriendListFragment f, Context context) {
        super(context);
        this.fragment = f;
    }

    @Override
    public final void onSuccess(Object result) {
        this.fragment.refreshFriendList();
    }
}
