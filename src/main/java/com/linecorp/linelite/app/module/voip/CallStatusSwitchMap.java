/*
 * Maps CallStatus ordinals so that EXCEPTION reads 1, COMPLETE reads 2 and every other status
 * reads 0.
 */
package com.linecorp.linelite.app.module.voip;

public final class CallStatusSwitchMap {
	
	public static final int[] CALL_STATUS = new int[CallStatus.values().length];
	
	static {
		CALL_STATUS[CallStatus.EXCEPTION.ordinal()] = 1;
		CALL_STATUS[CallStatus.COMPLETE.ordinal()] = 2;
	}

}
