/*
 * Unpacks a chat-joined operation and forwards it to ChatService. param1 is the chat id and param2
 * the acceptor's mid. param3 is a packed record string that StringUtils.splitRecords turns into a
 * Vector of member mids. The operation's creation time is passed on as the modification time.
 */
package com.linecorp.linelite.app.main.operation.processor;

import com.linecorp.linelite.app.main.chat.ChatService;
import com.linecorp.linelite.app.main.operation.OperationCallback;
import com.linecorp.linelite.app.module.base.util.StringUtils;

import java.util.Vector;

import app.rpc.result.Operation;

import org.apache.thrift.TException;

public final class NotifiedChatJoinedProcessor implements OperationCallback {

    @Override
    public final void onOperation(Operation op) throws TException {
        String chatId = op.getParam1();
        String acceptorMid = op.getParam2();
        Vector memberMids = StringUtils.splitRecords(op.getParam3());
        long operModifiedTime = op.getCreatedTime();
        ChatService.getInstance().onMembersJoined(chatId, acceptorMid, memberMids, operModifiedTime);
    }
}
