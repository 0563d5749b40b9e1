/*
 * Operation handler that ignores every operation except those of type END_OF_OPERATION, and
 * refreshes the fragment's friend list once for each such operation.
 */
package com.linecorp.linelite.ui.android.friendlist;

import com.linecorp.linelite.app.main.operation.OperationHandler;

import app.rpc.result.OpType;
import app.rpc.result.Operation;

final class FriendListSyncListener implements OperationHandler {

    private FriendListFragment fragment;

    FriendListSyncListener(FriendListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onOperation(Operation operation) {
        if (OpType.END_OF_OPERATION.equals(operation.getType())) {
            fragment.refreshFriendList();
        }
    }

}
