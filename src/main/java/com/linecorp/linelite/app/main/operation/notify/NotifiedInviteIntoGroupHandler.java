package com.linecorp.linelite.app.main.operation.notify;

import com.linecorp.linelite.app.main.chat.ChatUtil;
import com.linecorp.linelite.app.main.operation.OperationHandler;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.util.StringUtils;

import java.util.Vector;

import jp.quatenex.talk.protocol.thriftv1.Message2;

import org.apache.thrift.TException;

/**
 * 그룹으로 초대
 */
public final class NotifiedInviteIntoGroupHandler implements OperationHandler {

    @Override
    public final void execute(Message2 message) throws TException {
        String chatId = message.getFrom();
        String adminMemberMid = message.getTo();
        String location = message.getLocation();
        // Location holds the invited mids as packed records, and the to field is the member who
        // sent the invitations.
        Vector invitedMids = StringUtils.splitRecords(location);
        long createdTimeMillis = message.getCreatedTime();
        LOG.debug("NOTIFIED_INVITE_INTO_GROUP", "invitedMids = " + invitedMids);
        // Same field layout as the room handler, but routed to group invitation handling.
        ChatUtil.getInstance().onMembersInvited(chatId, adminMemberMid, invitedMids, createdTimeMillis);
    }
}
