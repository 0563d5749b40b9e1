/*
 * Listens for operations and re-runs the friend list fragment's search only when an operation's
 * content type is CODE_0, ignoring the others.
 */
package com.linecorp.linelite.ui.android.friendlist;

import com.linecorp.linelite.app.main.operation.OperationHandler;

import jp.quatenex.talk.protocol.thriftv1.ContentType2;
import jp.quatenex.talk.protocol.thriftv1.Message2;

final class FriendListOperationListener implements OperationHandler {
    private FriendListFragment fragment;

    FriendListOperationListener(FriendListFragment f) {
        this.fragment = f;
    }

    @Override
    public final void execute(Message2 operation) {
        if (ContentType2.CODE_0.equals(operation.getContentType())) {
            this.fragment.performSearch();
        }
    }
}
