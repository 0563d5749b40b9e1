package com.linecorp.linelite.app.main.operation.notify;

import com.linecorp.linelite.app.main.chat.ChatUtil;
import com.linecorp.linelite.app.main.operation.OperationHandler;

import jp.quatenex.talk.protocol.thriftv1.Message2;

import org.apache.thrift.TException;

/**
 * 채팅 정보가 업데이트 되었을 때
 */
public final class NotifiedUpdateChatHandler implements OperationHandler {

    @Override
    public final void execute(Message2 message) throws TException {
        String chatId = message.getFrom();
        // The to field carries the member mid, which is passed on as the user who accepted the
        // invitation.
        String memberMid = message.getTo();
        long timestamp = message.getCreatedTime();
        ChatUtil.getInstance().onUserAcceptedInvitation(chatId, memberMid, timestamp);
    }
}
