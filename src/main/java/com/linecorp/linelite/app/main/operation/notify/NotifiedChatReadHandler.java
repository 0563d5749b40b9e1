package com.linecorp.linelite.app.main.operation.notify;

import com.linecorp.linelite.app.main.chat.ChatHistoryDao;
import com.linecorp.linelite.app.main.operation.OperationHandler;

import jp.quatenex.talk.protocol.thriftv1.Message2;

/**
 * 메시지가 읽혀지면
 */
public final class NotifiedChatReadHandler implements OperationHandler {

    @Override
    public final void execute(Message2 message) {
        String chatId = message.getFrom();
        // Here the to field is a message id, not a mid, and the read mark is applied within one
        // chat.
        String messageId = message.getTo();

        ChatHistoryDao.getInstance().markAsRead(chatId, messageId);
    }
}
