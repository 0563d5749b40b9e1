package com.linecorp.linelite.ui.android.friendlist;

import com.linecorp.linelite.app.main.operation.OperationHandler;

import jp.quatenex.talk.protocol.thriftv1.OperationType2;
import app.rpc.result.Operation;

/**
 * Reruns the friend search only for operations of type VALUE_0 and ignores every other operation
 * type.
 */
final class FriendListSyncListener implements OperationHandler {

    private FriendListFragment fragment;

    FriendListSyncListener(FriendListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onOperation(Operation operation) {
        if (OperationType2.VALUE_0.equals(operation.getType())) {
            fragment.searchFriends();
        }
    }

}
