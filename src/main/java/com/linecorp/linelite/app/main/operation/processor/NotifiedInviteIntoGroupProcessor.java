/*
 * Turns a group-invitation operation into a ChatService.onMembersInvited call. param1 gives the
 * group id and param2 the inviter's mid. param3 is a packed record string split into a Vector of
 * invited mids, which is logged at debug level before dispatch with the operation's creation time.
 */
package com.linecorp.linelite.app.main.operation.processor;

import com.linecorp.linelite.app.main.chat.ChatService;
import com.linecorp.linelite.app.main.operation.OperationCallback;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.util.StringUtils;

import java.util.Vector;

import app.rpc.result.Operation;

import org.apache.thrift.TException;

public final class NotifiedInviteIntoGroupProcessor implements OperationCallback {

    @Override
    public final void onOperation(Operation op) throws TException {
        
        String groupId = op.getParam1();
        String inviterMid = op.getParam2();
        Vector invitees = StringUtils.splitRecords(op.getParam3());
        long time = op.getCreatedTime();
        
        LOG.debug("NOTIFIED_INVITE_INTO_GROUP", "invitedMids = " + invitees);
        
        ChatService.getInstance().onMembersInvited(groupId, inviterMid, invitees, time);
    }

}
