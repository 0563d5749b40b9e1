/*
 * Enumerates three secondary PIN modes, each with a fixed integer code, and maps a code back to
 * its constant.
 */
package com.linecorp.linelite.ui.android.main;

enum SecondaryPinActivity$Type {
	LOGIN(0)
	, E2EE_LOGIN(1)
	, E2EE_KEY_EXCHANGE(2);
	private int type;
	
	private SecondaryPinActivity$Type(int t) {
		type = t;
	}
	public final int getValue() {
		return type;
	}
	/**
	 * Scans constants in declaration order; an unmatched code such as 3 returns null.
	 */
	public static SecondaryPinActivity$Type fromCode(int code) {
		for (SecondaryPinActivity$Type type : values()) {
			if (type.getValue() == code) {
				return type;
			}
		}
		return null;
	}
}
