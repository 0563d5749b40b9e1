/*
 * Two ordinal-indexed tables giving case numbers for FreeCallStatus and GroupCallStatus constants,
 * each sized to its enum's values().length.
 */
package com.linecorp.linelite.app.module.voip.notification;

import com.linecorp.linelite.app.module.voip.FreeCallStatus;
import com.linecorp.linelite.app.module.voip.GroupCallStatus;

public final class CallStatusSwitchMap {
	public static final int[] FREE_CALL_STATUS = new int[FreeCallStatus
			.values().length];
	public static final int[] GROUP_CALL_STATUS;

	static {
		FREE_CALL_STATUS[FreeCallStatus.READY_FOR_SEND.ordinal()] = 1;
		FREE_CALL_STATUS[FreeCallStatus.OUTGOING.ordinal()] = 2;
		FREE_CALL_STATUS[FreeCallStatus.READY_FOR_RECEIVE.ordinal()] = 3;
		FREE_CALL_STATUS[FreeCallStatus.INCOMING.ordinal()] = 4;
		FREE_CALL_STATUS[FreeCallStatus.ONGOING.ordinal()] = 5;
		// Only READY_FOR_JOIN (1) and ONGOING (2) are numbered; any other group status reads 0, as
		// do free-call statuses outside the five set above.
		GROUP_CALL_STATUS = new int[GroupCallStatus.values().length];
		GROUP_CALL_STATUS[GroupCallStatus.READY_FOR_JOIN.ordinal()] = 1;
		GROUP_CALL_STATUS[GroupCallStatus.ONGOING.ordinal()] = 2;
	}
}
