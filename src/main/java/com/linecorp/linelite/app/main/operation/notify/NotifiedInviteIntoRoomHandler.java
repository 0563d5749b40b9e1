/*
 * Handles members being added to a chat that has no name by reading the chat id, the adding
 * member's mid and a record list of added mids. It forwards them to ChatService as room members
 * added, with the operation's creation time.
 */
package com.linecorp.linelite.app.main.operation.notify;

import com.linecorp.linelite.app.main.chat.ChatService;
import com.linecorp.linelite.app.main.operation.OperationHandler;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.util.StringUtils;

import java.util.Vector;

import app.rpc.result.Operation;

import org.apache.thrift.TException;

/**
 * 채원명이 없는 그룹에 멤버 추가
 */
public final class NotifiedInviteIntoRoomHandler implements OperationHandler {

    @Override
    public final void onOperation(Operation message) {
        String chatId = message.getParam1();
        String adminMemberMid = message.getParam2();
        String location = message.getParam3();
        // The third param holds the added members as records; splitRecords turns it into a Vector
        // of mids.
        Vector invitedMids = StringUtils.splitRecords(location);
        long createdTimeMillis = message.getCreatedTime();
        LOG.debug("NOTIFIED_INVITE_INTO_ROOM", "invitedMids = " + invitedMids);
        ChatService.getInstance().onRoomMembersAdded(chatId, adminMemberMid, invitedMids, createdTimeMillis);
    }
}
