/*
 * Handles a room invitation by splitting param3 into invited mids and logging them. Unlike the
 * group invitation path, it reports them through ChatService.onMembersJoined, so a room invitation
 * takes the same ChatService path as a chat-joined operation, with the inviter's mid in the
 * acceptor position.
 */
package com.linecorp.linelite.app.main.operation.processor;

import com.linecorp.linelite.app.main.chat.ChatService;
import com.linecorp.linelite.app.main.operation.OperationCallback;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.util.StringUtils;

import java.util.Vector;

import app.rpc.result.Operation;

import org.apache.thrift.TException;

public final class NotifiedInviteIntoRoomProcessor implements OperationCallback {

    @Override
    public final void onOperation(Operation op) throws TException {
        String roomId = op.getParam1();
        String inviterMid = op.getParam2();
        Vector params = StringUtils.splitRecords(op.getParam3());
        long time = op.getCreatedTime();
        
        LOG.debug("NOTIFIED_INVITE_INTO_ROOM", "invitedMids = " + params);
        ChatService.getInstance().onMembersJoined(roomId, inviterMid, params, time);
    }
}
