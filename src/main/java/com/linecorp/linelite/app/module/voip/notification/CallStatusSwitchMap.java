package com.linecorp.linelite.app.module.voip.notification;

import com.linecorp.linelite.app.module.voip.FreeCallStatus;
import com.linecorp.linelite.app.module.voip.GroupCallStatus;

/**
 * Maps each enum constant's ordinal to a fixed switch case number, so switches stay correct if the
 * enum constants are reordered.
 */
public final class CallStatusSwitchMap {
	public static final int[] $SwitchMap$com$linecorp$linelite$app$module$voip$FreeCallStatus = new int[FreeCallStatus
			.values().length];
	public static final int[] $SwitchMap$com$linecorp$linelite$app$module$voip$GroupCallStatus;

	static {
		// Constants not listed here keep the default 0, which no case uses.
		$SwitchMap$com$linecorp$linelite$app$module$voip$FreeCallStatus[FreeCallStatus.READY_FOR_SEND.ordinal()] = 1;
		$SwitchMap$com$linecorp$linelite$app$module$voip$FreeCallStatus[FreeCallStatus.OUTGOING.ordinal()] = 2;
		$SwitchMap$com$linecorp$linelite$app$module$voip$FreeCallStatus[FreeCallStatus.READY_FOR_RECEIVE.ordinal()] = 3;
		$SwitchMap$com$linecorp$linelite$app$module$voip$FreeCallStatus[FreeCallStatus.INCOMING.ordinal()] = 4;
		$SwitchMap$com$linecorp$linelite$app$module$voip$FreeCallStatus[FreeCallStatus.ONGOING.ordinal()] = 5;
		$SwitchMap$com$linecorp$linelite$app$module$voip$GroupCallStatus = new int[GroupCallStatus.values().length];
		$SwitchMap$com$linecorp$linelite$app$module$voip$GroupCallStatus[GroupCallStatus.READY_FOR_JOIN.ordinal()] = 1;
		$SwitchMap$com$linecorp$linelite$app$module$voip$GroupCallStatus[GroupCallStatus.ONGOING.ordinal()] = 2;
	}
}
