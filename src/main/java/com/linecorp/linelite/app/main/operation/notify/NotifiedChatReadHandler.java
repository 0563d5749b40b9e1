/*
 * Moves a chat's last-read marker to the server message id carried in the second param.
 */
package com.linecorp.linelite.app.main.operation.notify;

import com.linecorp.linelite.app.main.chat.ChatService;
import com.linecorp.linelite.app.main.operation.OperationHandler;

import app.rpc.result.Operation;

/**
 * 메시지가 읽혀지면
 */
public final class NotifiedChatReadHandler implements OperationHandler {

    @Override
    public final void onOperation(Operation message) {
        String chatId = message.getParam1();
        String messageId = message.getParam2();

        // If the second param is null or not a decimal number, Long.valueOf throws
        // NumberFormatException to the caller.
        ChatService.getInstance().updateLastReadServerId(chatId, Long.valueOf(messageId));
    }
}
