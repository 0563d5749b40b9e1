/*
 * Handles this account leaving a chat. It records the current user as having left, using the chat
 * id from param1 and the operation time, then cancels any shown notification for that chat.
 */
package com.linecorp.linelite.app.main.operation.notify;

import com.linecorp.linelite.app.main.account.AccountHelper;
import app.core.AppRuntime;
import app.notify.NotificationPresenterImpl;
import com.linecorp.linelite.app.main.chat.ChatService;
import com.linecorp.linelite.app.main.operation.OperationHandler;

import app.rpc.result.Operation;

import org.apache.thrift.TException;

/**
 * 채팅방에서 나갔을 때
 */
public final class NotifiedRemoveChatHandler implements OperationHandler {

    @Override
    public final void onOperation(Operation message) {
        String chatId = message.getParam1();
        // The leaver is always the logged-in user, taken from AccountHelper rather than from the
        // operation's params.
        String myMid = AccountHelper.getMyMid();
        long createdTime = message.getCreatedTime();
        ChatService.getInstance().onRoomMemberLeft(chatId, myMid, createdTime);
        ((NotificationPresenterImpl) AppRuntime.getNotiPresenter()).cancelChatNotification(chatId);
    }
}
