/*
 * Handles members removed from a group by splitting the record list in param3 into kicked mids. It
 * forwards them with the chat id, the removing member's mid and the creation time to ChatService.
 */
package com.linecorp.linelite.app.main.operation.notify;

import com.linecorp.linelite.app.main.chat.ChatService;
import com.linecorp.linelite.app.main.operation.OperationHandler;
import com.linecorp.linelite.app.module.base.util.StringUtils;

import java.util.Vector;

import app.rpc.result.Operation;

/**
 * 멤버 삭제
 */
public final class NotifiedKickoutHandler implements OperationHandler {

    @Override
    public final void onOperation(Operation message) {
        String chatId = message.getParam1();
        String adminMemberMid = message.getParam2();
        String location = message.getParam3();
        // The third param holds the removed mids as records; splitRecords returns them as a
        // Vector.
        Vector kickedMids = StringUtils.splitRecords(location);
        long createdTimeMillis = message.getCreatedTime();

        ChatService.getInstance().onMembersRemoved(chatId, adminMemberMid, kickedMids, createdTimeMillis);
    }
}
