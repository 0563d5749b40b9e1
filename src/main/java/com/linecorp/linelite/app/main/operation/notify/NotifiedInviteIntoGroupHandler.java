/*
 * Handles an invitation into a named group by reading the chat id, the inviting member's mid and a
 * record list of invitee mids. It forwards them to ChatService as invited members, stamped with
 * the operation's creation time.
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
 * 그룹으로 초대
 */
public final class NotifiedInviteIntoGroupHandler implements OperationHandler {

    @Override
    public final void onOperation(Operation message) {
        String chatId = message.getParam1();
        String adminMemberMid = message.getParam2();
        String location = message.getParam3();
        // The third param holds the invitees as records; splitRecords turns it into a Vector of
        // mids.
        Vector invitedMids = StringUtils.splitRecords(location);
        long createdTimeMillis = message.getCreatedTime();
        LOG.debug("NOTIFIED_INVITE_INTO_GROUP", "invitedMids = " + invitedMids);
        ChatService.getInstance().onMembersInvited(chatId, adminMemberMid, invitedMids, createdTimeMillis);
    }
}
