package com.linecorp.linelite.app.main.operation.notify;

import com.linecorp.linelite.app.main.chat.ChatUtil;
import com.linecorp.linelite.app.main.operation.OperationHandler;

import jp.quatenex.talk.protocol.thriftv1.Message2;

import org.apache.thrift.TException;

/**
 * 누가 채팅/채팅방에서 나갔을 때
 */
public final class NotifiedLeaveChatHandler implements OperationHandler {

    @Override
    public final void execute(Message2 message) throws TException {
        String chatId = message.getFrom();
        String memberMid = message.getTo();
        long createdMillis = message.getCreatedTime();
        // A member leaving is recorded through the kick path, with the to field as that member.
        ChatUtil.getInstance().onRoomMemberKicked(chatId, memberMid, createdMillis);
    }
}
