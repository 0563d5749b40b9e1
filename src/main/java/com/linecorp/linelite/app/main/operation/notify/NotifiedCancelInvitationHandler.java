/*
 * Handles a cancelled group invitation by reading the chat id, the acting member's mid and a
 * record list of invitee mids from the operation. It passes them to ChatService as kicked members,
 * stamped with the operation's creation time.
 */
package com.linecorp.linelite.app.main.operation.notify;

import com.linecorp.linelite.app.main.chat.ChatService;
import com.linecorp.linelite.app.main.operation.OperationHandler;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.util.StringUtils;

import java.util.Vector;

import app.rpc.result.Operation;

/**
 * 초대 취소 됐을 때
 */
public final class NotifiedCancelInvitationHandler implements OperationHandler {

    @Override
    public final void onOperation(Operation message) {
        String chatId = message.getParam1();
        String adminMemberMid = message.getParam2();
        String location = message.getParam3();
        // splitRecords turns the third param into the Vector of invitee mids whose invitations
        // were cancelled.
        Vector invitedMids = StringUtils.splitRecords(location);
        long createdTimeMillis = message.getCreatedTime();
        LOG.debug("NOTIFIED_CANCEL_INVITATION_GROUP", "invitedMids = " + invitedMids);
        ChatService.getInstance().onMembersKicked(chatId, adminMemberMid, invitedMids, createdTimeMillis);
    }
}
