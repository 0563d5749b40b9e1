package com.linecorp.linelite.app.module.voip;

/**
 * Three CallStatus tables indexed by ordinal. Statuses not set read 0, meaning no case.
 */
public final class CallStatusOrdinalMaps {
	
	public static final int[] $SwitchMap$com$linecorp$linelite$app$module$voip$CallStatus = new int[CallStatus.values().length];
	public static final int[] $SwitchMap$com$linecorp$linelite$app$module$voip$CallStatus$;
	public static final int[] $SwitchMap$com$linecorp$linelite$app$module$voip$CallStatus$$;
	
	static {
		$SwitchMap$com$linecorp$linelite$app$module$voip$CallStatus[CallStatus.READY_FOR_SEND.ordinal()] = 1;
		$SwitchMap$com$linecorp$linelite$app$module$voip$CallStatus[CallStatus.OUTGOING.ordinal()] = 2;
		$SwitchMap$com$linecorp$linelite$app$module$voip$CallStatus[CallStatus.READY_FOR_RECEIVE.ordinal()] = 3;
		$SwitchMap$com$linecorp$linelite$app$module$voip$CallStatus[CallStatus.INCOMING.ordinal()] = 4;
		$SwitchMap$com$linecorp$linelite$app$module$voip$CallStatus[CallStatus.ONGOING.ordinal()] = 5;
		// Same as the first table, plus COMPLETE at 6.
		$SwitchMap$com$linecorp$linelite$app$module$voip$CallStatus$ = new int[CallStatus.values().length];
		$SwitchMap$com$linecorp$linelite$app$module$voip$CallStatus$[CallStatus.READY_FOR_SEND.ordinal()] = 1;
		$SwitchMap$com$linecorp$linelite$app$module$voip$CallStatus$[CallStatus.OUTGOING.ordinal()] = 2;
		$SwitchMap$com$linecorp$linelite$app$module$voip$CallStatus$[CallStatus.READY_FOR_RECEIVE.ordinal()] = 3;
		$SwitchMap$com$linecorp$linelite$app$module$voip$CallStatus$[CallStatus.INCOMING.ordinal()] = 4;
		$SwitchMap$com$linecorp$linelite$app$module$voip$CallStatus$[CallStatus.ONGOING.ordinal()] = 5;
		$SwitchMap$com$linecorp$linelite$app$module$voip$CallStatus$[CallStatus.COMPLETE.ordinal()] = 6;
		// READY_FOR_RECEIVE, INCOMING and COMPLETE are not set, so they read 0 here.
		$SwitchMap$com$linecorp$linelite$app$module$voip$CallStatus$$ = new int[CallStatus.values().length];
		$SwitchMap$com$linecorp$linelite$app$module$voip$CallStatus$$[CallStatus.READY_FOR_SEND.ordinal()] = 1;
		$SwitchMap$com$linecorp$linelite$app$module$voip$CallStatus$$[CallStatus.OUTGOING.ordinal()] = 2;
		$SwitchMap$com$linecorp$linelite$app$module$voip$CallStatus$$[CallStatus.ONGOING.ordinal()] = 3;
	}

}
