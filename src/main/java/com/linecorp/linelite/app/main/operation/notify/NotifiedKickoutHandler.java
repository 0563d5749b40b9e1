package com.linecorp.linelite.app.main.operation.notify;

import com.linecorp.linelite.app.main.chat.ChatUtil;
import com.linecorp.linelite.app.main.operation.OperationHandler;
import com.linecorp.linelite.app.module.base.util.StringUtils;

import java.util.Vector;

import jp.quatenex.talk.protocol.thriftv1.Message2;

/**
 * 멤버 삭제
 */
public final class NotifiedKickoutHandler implements OperationHandler {

    @Override
    public final void execute(Message2 message) {
        String chatId = message.getFrom();
        String adminMemberMid = message.getTo();
        String location = message.getLocation();
        // Location carries the kicked mids as packed records, and the to field names the admin who
        // removed them.
        Vector kickedMids = StringUtils.splitRecords(location);
        long createdTimeMillis = message.getCreatedTime();

        // Removal is recorded at the message's creation time.
        ChatUtil.getInstance().onMembersRemoved(chatId, adminMemberMid, kickedMids, createdTimeMillis);
    }
}
