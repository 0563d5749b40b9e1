package com.linecorp.linelite.app.main.operation.notify;

import com.linecorp.linelite.app.main.chat.ReadStatusStore;
import com.linecorp.linelite.app.main.operation.OperationHandler;
import com.linecorp.linelite.app.module.base.util.DebugUtil;

import jp.quatenex.talk.protocol.thriftv1.Message2;

/**
 * 채팅방에 들어왔을 때
 */
public final class NotifiedJoinChatHandler implements OperationHandler {

    @Override
    public final void execute(Message2 message) {
        DebugUtil.logOperation(message, "NOTIFIED_JOIN_CHAT");

        String chatId = message.getFrom();
        String senderMid = message.getTo();
        // The location field is stored as the jsid for this chat and sender; it is not the from
        // field.
        String from = message.getLocation();

        ReadStatusStore.getInstance().saveJsid(chatId, senderMid, from);
    }
}
