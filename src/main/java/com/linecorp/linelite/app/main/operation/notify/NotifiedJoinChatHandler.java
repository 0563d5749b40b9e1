/*
 * Records a join-chat notice as a read mark. The chat id, the sender mid and the server id are
 * passed to ChatReadCache.
 */
package com.linecorp.linelite.app.main.operation.notify;

import com.linecorp.linelite.app.main.chat.ChatReadCache;
import com.linecorp.linelite.app.main.operation.OperationHandler;
import com.linecorp.linelite.app.module.base.util.DebugUtil;

import app.rpc.result.Operation;

/**
 * 채팅방에 들어왔을 때
 */
public final class NotifiedJoinChatHandler implements OperationHandler {

    @Override
    public final void onOperation(Operation message) {
        DebugUtil.logOperation(message, "NOTIFIED_JOIN_CHAT");

        String chatId = message.getParam1();
        String senderMid = message.getParam2();
        String serverId = message.getParam3();

        // The server id stays a string here, unlike the read handler, which converts its id to a
        // long.
        ChatReadCache.getInstance().markRead(chatId, senderMid, serverId);
    }
}
