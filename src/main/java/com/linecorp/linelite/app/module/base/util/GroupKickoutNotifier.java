/*
 * Handles a group kick-out operation: param1 is read as the group id, param2 as the removed
 * member's mid, and param3 is split into a list of mids. These are passed with the creation time
 * to ChatService, and failures are traced rather than thrown, so none escapes onOperation.
 */
package com.linecorp.linelite.app.module.base.util;

import com.linecorp.linelite.app.main.chat.ChatService;
import com.linecorp.linelite.app.main.operation.OperationHandler;

import java.util.Vector;

import app.rpc.result.Operation;

/**
 * 그룹 강퇴 알림(NOTIFIED_KICKOUT_FROM_GROUP) 오퍼레이션을 처리함.
 */
public class GroupKickoutNotifier implements OperationHandler {

	@Override
	public final void onOperation(Operation oper) {

		String groupId = oper.getParam1();
		String kickedMemberMid = oper.getParam2();
		Vector<String> invitedMids = StringUtils.splitRecords(oper.getParam3());
		long createdTime = oper.getCreatedTime();

		try {
			ChatService.getInstance().onMembersRemoved(groupId, kickedMemberMid, invitedMids, createdTime);
		} catch (Exception e) {
			DevTracer.INSTANCE.traceFailedOperationProcessing(e, "NOTIFIED_KICKOUT_FROM_GROUP");
		}
	}

}
