package com.linecorp.linelite.app.module.voip.notification;

public final class CallNotificationStatusSwitchMap {
	/**
	 * Each array is a separate ordinal-to-case table for one switch over CallNotificationStatus.
	 * Every table is sized by values().length, so every ordinal is a valid index.
	 */
	public static final int[] $SwitchMap$com$linecorp$linelite$app$module$voip$notification$CallNotificationStatus = new int[CallNotificationStatus
			.values().length];
	public static final int[] $SwitchMap$com$linecorp$linelite$app$module$voip$notification$CallNotificationStatus$;
	public static final int[] $SwitchMap$com$linecorp$linelite$app$module$voip$notification$CallNotificationStatus$$;
	public static final int[] $SwitchMap$com$linecorp$linelite$app$module$voip$notification$CallNotificationStatus$$$;
	public static final int[] $SwitchMap$com$linecorp$linelite$app$module$voip$notification$CallNotificationStatus$$$$;

	static {
		$SwitchMap$com$linecorp$linelite$app$module$voip$notification$CallNotificationStatus[CallNotificationStatus.MISSED
				.ordinal()] = 1;
		$SwitchMap$com$linecorp$linelite$app$module$voip$notification$CallNotificationStatus[CallNotificationStatus.INCOMING
				.ordinal()] = 2;
		$SwitchMap$com$linecorp$linelite$app$module$voip$notification$CallNotificationStatus[CallNotificationStatus.OUTGOING
				.ordinal()] = 3;
		$SwitchMap$com$linecorp$linelite$app$module$voip$notification$CallNotificationStatus[CallNotificationStatus.ONGOING
				.ordinal()] = 4;
		$SwitchMap$com$linecorp$linelite$app$module$voip$notification$CallNotificationStatus[CallNotificationStatus.UNKNOWN
				.ordinal()] = 5;
		// This table and the next two set only MISSED, so every other status reads 0 and matches
		// no case in those switches.
		$SwitchMap$com$linecorp$linelite$app$module$voip$notification$CallNotificationStatus$ = new int[CallNotificationStatus
				.values().length];
		$SwitchMap$com$linecorp$linelite$app$module$voip$notification$CallNotificationStatus$[CallNotificationStatus.MISSED
				.ordinal()] = 1;
		$SwitchMap$com$linecorp$linelite$app$module$voip$notification$CallNotificationStatus$$ = new int[CallNotificationStatus
				.values().length];
		$SwitchMap$com$linecorp$linelite$app$module$voip$notification$CallNotificationStatus$$[CallNotificationStatus.MISSED
				.ordinal()] = 1;
		$SwitchMap$com$linecorp$linelite$app$module$voip$notification$CallNotificationStatus$$$ = new int[CallNotificationStatus
				.values().length];
		$SwitchMap$com$linecorp$linelite$app$module$voip$notification$CallNotificationStatus$$$[CallNotificationStatus.MISSED
				.ordinal()] = 1;
		$SwitchMap$com$linecorp$linelite$app$module$voip$notification$CallNotificationStatus$$$$ = new int[CallNotificationStatus
				.values().length];
		// Case numbers are local to each table. Here INCOMING is 1 and MISSED is 2, while in the
		// tables above MISSED is 1.
		$SwitchMap$com$linecorp$linelite$app$module$voip$notification$CallNotificationStatus$$$$[CallNotificationStatus.INCOMING
				.ordinal()] = 1;
		$SwitchMap$com$linecorp$linelite$app$module$voip$notification$CallNotificationStatus$$$$[CallNotificationStatus.MISSED
				.ordinal()] = 2;
	}
}
