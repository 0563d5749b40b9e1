/*
 * Holds three tables, indexed by CallStatus ordinal, that give the listed statuses a case number
 * and leave every other slot at 0. The static initializer fills them once.
 */
package com.linecorp.linelite.app.module.voip;

public final class CallStatusOrdinalMaps {
	
	public static final int[] CALL_STATUS = new int[CallStatus.values().length];
	public static final int[] CALL_STATUS_WITH_COMPLETE;
	public static final int[] OUTGOING_CALL_STATUS;
	
	static {
		CALL_STATUS[CallStatus.READY_FOR_SEND.ordinal()] = 1;
		CALL_STATUS[CallStatus.OUTGOING.ordinal()] = 2;
		CALL_STATUS[CallStatus.READY_FOR_RECEIVE.ordinal()] = 3;
		CALL_STATUS[CallStatus.INCOMING.ordinal()] = 4;
		CALL_STATUS[CallStatus.ONGOING.ordinal()] = 5;
		// Uses the same numbering as CALL_STATUS, plus COMPLETE as 6.
		CALL_STATUS_WITH_COMPLETE = new int[CallStatus.values().length];
		CALL_STATUS_WITH_COMPLETE[CallStatus.READY_FOR_SEND.ordinal()] = 1;
		CALL_STATUS_WITH_COMPLETE[CallStatus.OUTGOING.ordinal()] = 2;
		CALL_STATUS_WITH_COMPLETE[CallStatus.READY_FOR_RECEIVE.ordinal()] = 3;
		CALL_STATUS_WITH_COMPLETE[CallStatus.INCOMING.ordinal()] = 4;
		CALL_STATUS_WITH_COMPLETE[CallStatus.ONGOING.ordinal()] = 5;
		CALL_STATUS_WITH_COMPLETE[CallStatus.COMPLETE.ordinal()] = 6;
		OUTGOING_CALL_STATUS = new int[CallStatus.values().length];
		// Only the sending side is numbered, so INCOMING and READY_FOR_RECEIVE read 0 here and
		// ONGOING reads 3 rather than 5.
		OUTGOING_CALL_STATUS[CallStatus.READY_FOR_SEND.ordinal()] = 1;
		OUTGOING_CALL_STATUS[CallStatus.OUTGOING.ordinal()] = 2;
		OUTGOING_CALL_STATUS[CallStatus.ONGOING.ordinal()] = 3;
	}

}
