/*
 * Lookup tables that turn a CallNotificationStatus constant into a small case number: each array
 * is indexed by the constant's ordinal, and the static block fills in the numbered entries. Every
 * array is sized from values().length, so it always has one slot per constant; slots not assigned
 * read 0.
 */
package com.linecorp.linelite.app.module.voip.notification;

public final class CallNotificationStatusSwitchMap {
	public static final int[] CALL_NOTIFICATION_STATUS = new int[CallNotificationStatus
			.values().length];
	public static final int[] MISSED_ONLY_STATUS;
	public static final int[] MISSED_ONLY_STATUS_2;
	public static final int[] MISSED_ONLY_STATUS_3;
	public static final int[] INCOMING_MISSED_STATUS;

	static {
		CALL_NOTIFICATION_STATUS[CallNotificationStatus.MISSED
				.ordinal()] = 1;
		CALL_NOTIFICATION_STATUS[CallNotificationStatus.INCOMING
				.ordinal()] = 2;
		CALL_NOTIFICATION_STATUS[CallNotificationStatus.OUTGOING
				.ordinal()] = 3;
		CALL_NOTIFICATION_STATUS[CallNotificationStatus.ONGOING
				.ordinal()] = 4;
		CALL_NOTIFICATION_STATUS[CallNotificationStatus.UNKNOWN
				.ordinal()] = 5;
		// Only MISSED is set in this table and the next two, so every other status reads 0 in
		// them; INCOMING_MISSED_STATUS instead gives INCOMING 1 and MISSED 2.
		MISSED_ONLY_STATUS = new int[CallNotificationStatus
				.values().length];
		MISSED_ONLY_STATUS[CallNotificationStatus.MISSED
				.ordinal()] = 1;
		MISSED_ONLY_STATUS_2 = new int[CallNotificationStatus
				.values().length];
		MISSED_ONLY_STATUS_2[CallNotificationStatus.MISSED
				.ordinal()] = 1;
		MISSED_ONLY_STATUS_3 = new int[CallNotificationStatus
				.values().length];
		MISSED_ONLY_STATUS_3[CallNotificationStatus.MISSED
				.ordinal()] = 1;
		INCOMING_MISSED_STATUS = new int[CallNotificationStatus
				.values().length];
		INCOMING_MISSED_STATUS[CallNotificationStatus.INCOMING
				.ordinal()] = 1;
		INCOMING_MISSED_STATUS[CallNotificationStatus.MISSED
				.ordinal()] = 2;
	}
}
