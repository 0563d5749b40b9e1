/*
 * Handles a chat update notice by telling ChatService that the member in param2 accepted an
 * invitation to the chat in param1, at the operation's creation time.
 */
package com.linecorp.linelite.app.main.operation.notify;

import com.linecorp.linelite.app.main.chat.ChatService;
import com.linecorp.linelite.app.main.operation.OperationHandler;

import app.rpc.result.Operation;

import org.apache.thrift.TException;

/**
 * 채팅 정보가 업데이트 되었을 때
 */
public final class NotifiedUpdateChatHandler implements OperationHandler {

    @Override
    public final void onOperation(Operation message) {
        String chatId = message.getParam1();
        String memberMid = message.getParam2();
        long timestamp = message.getCreatedTime();
        // Every update notice is treated as an accepted invitation; nothing else in the operation
        // is inspected.
        ChatService.getInstance().onUserAcceptedInvitation(chatId, memberMid, timestamp);
    }
}
