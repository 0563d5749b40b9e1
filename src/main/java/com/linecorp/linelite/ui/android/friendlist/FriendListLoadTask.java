/*
 * Result callback built on ErrorDialogController that ignores the delivered result value and asks
 * the fragment to refresh its friend list.
 */
package com.linecorp.linelite.ui.android.friendlist;

import android.content.Context;

import com.linecorp.linelite.app.module.base.util.ErrorDialogController;

final class FriendListLoadTask extends ErrorDialogController {

    private FriendListFragment fragment;

    FriendListLoadTask(FriendListFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object result) {
        fragment.refreshFriendList();
    }

}
