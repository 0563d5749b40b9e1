/*
 * Handles read operations by flagging the pending group invites that match the operation's from
 * field, so that SyncListener redraws them on the next sync.
 */
package com.linecorp.linelite.app.main.notification;

import com.linecorp.linelite.app.main.operation.OperationHandler;

import java.util.Collection;

import jp.quatenex.talk.protocol.thriftv1.Message2;

final class ReadListener implements OperationHandler
{
    private NotificationCenter owner;

    ReadListener(NotificationCenter owner)
    {
        this.owner = owner;
    }

    @Override
    public final void execute(Message2 operation)
    {
        String chatId = operation.getFrom();

        if (chatId == null) {
            return;
        }

        // Only sets the flag; the redraw happens in SyncListener, which clears the flag after
        // showing the invite.
        for (GroupInviteNotificationData call : (Collection<GroupInviteNotificationData>) owner.pendingCalls.values()) {
            if (call.getGroupId().equals(chatId)) {
                call.setShouldUpdate(true);
            }
        }
    }

}
