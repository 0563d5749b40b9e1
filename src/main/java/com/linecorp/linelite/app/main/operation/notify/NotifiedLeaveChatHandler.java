/*
 * Reports one member leaving a chat to ChatService, passing the chat id, the leaver's mid from
 * param2 and the operation's creation time.
 */
package com.linecorp.linelite.app.main.operation.notify;

import com.linecorp.linelite.app.main.chat.ChatService;
import com.linecorp.linelite.app.main.operation.OperationHandler;

import app.rpc.result.Operation;

import org.apache.thrift.TException;

/**
 * 누가 채팅/채팅방에서 나갔을 때
 */
public final class NotifiedLeaveChatHandler implements OperationHandler {

    @Override
    public final void onOperation(Operation message) {
        String chatId = message.getParam1();
        String memberMid = message.getParam2();
        long createdMillis = message.getCreatedTime();
        // The notice carries only one mid, so no record splitting is needed.
        ChatService.getInstance().onRoomMemberKicked(chatId, memberMid, createdMillis);
    }
}
