/*
 * Handles a member-left operation. It reads the group id from param1 and the departing member's
 * mid from param2, then passes both, with the operation's creation time, to
 * ChatService.onMemberLeft.
 */
package com.linecorp.linelite.app.main.operation.processor;

import com.linecorp.linelite.app.main.chat.ChatService;
import com.linecorp.linelite.app.main.operation.OperationCallback;

import app.rpc.result.Operation;

import org.apache.thrift.TException;

public final class NotifiedChatLeftProcessor implements OperationCallback {

    @Override
    public final void onOperation(Operation op) throws TException {
        String groupId = op.getParam1();
        String memberMid = op.getParam2();
        long time = op.getCreatedTime();
        ChatService.getInstance().onMemberLeft(groupId, memberMid, time);
    }
}
