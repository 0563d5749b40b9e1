package com.linecorp.linelite.app.module.voip;

/**
 * Indexed by CallStatus ordinal. EXCEPTION gives 1, COMPLETE gives 2, and every other constant
 * gives 0.
 */
public final class CallStatusSwitchMap {
	
	public static final int[] $SwitchMap$com$linecorp$linelite$app$module$voip$CallStatus = new int[CallStatus.values().length];
	
	static {
		$SwitchMap$com$linecorp$linelite$app$module$voip$CallStatus[CallStatus.EXCEPTION.ordinal()] = 1;
		$SwitchMap$com$linecorp$linelite$app$module$voip$CallStatus[CallStatus.COMPLETE.ordinal()] = 2;
	}

}
