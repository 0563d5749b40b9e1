/*
 * Handles an incoming chat operation whose first parameter is a chat id and second a message id:
 * it records that message as the chat's last read server id, then refreshes the chat's last
 * message.
 */
package com.linecorp.linelite.app.main.config;

import com.linecorp.linelite.app.main.chat.ChatService;
import com.linecorp.linelite.app.main.operation.OperationHandler;

import app.rpc.result.Operation;

/**
 * Chat operation receive handler
 */
public final class ChatOperationHandler implements OperationHandler {

    @Override
    public void onOperation(Operation operation) {
        String chatId = operation.getParam1();
        String messageId = operation.getParam2();

        // Long.valueOf throws NumberFormatException on a null or non-numeric second parameter, and
        // then the refresh below is skipped.
        ChatService.getInstance().updateLastReadServerId(chatId, Long.valueOf(messageId));
        ChatService.getInstance().refreshChatLastMessage(chatId);
    }
}
