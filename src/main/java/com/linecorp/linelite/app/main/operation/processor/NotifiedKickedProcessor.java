/*
 * Handles a kick operation by reading the group id from param1 and the kicker's mid from param2.
 * It passes them, with the operation's creation time, to ChatService.onMemberKicked; no member
 * list is read.
 */
package com.linecorp.linelite.app.main.operation.processor;

import com.linecorp.linelite.app.main.chat.ChatService;
import com.linecorp.linelite.app.main.operation.OperationCallback;

import app.rpc.result.Operation;

import org.apache.thrift.TException;

public final class NotifiedKickedProcessor implements OperationCallback {

    @Override
    public final void onOperation(Operation op) throws TException {
        String groupId = op.getParam1();
        String kickerMid = op.getParam2();
        long time = op.getCreatedTime();
        
        ChatService.getInstance().onMemberKicked(groupId, kickerMid, time);
    }
}
