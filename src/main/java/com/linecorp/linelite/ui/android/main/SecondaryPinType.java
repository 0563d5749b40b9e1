/*
 * Kinds of PIN flow, each paired with an integer code that fromCode maps back to the constant.
 */
package com.linecorp.linelite.ui.android.main;

enum SecondaryPinType {
	LOGIN(0), E2EE_LOGIN(1), E2EE_KEY_EXCHANGE(2);

	private int type;

	private SecondaryPinType(int type) {
		this.type = type;
	}

	public final int getValue() {
		return type;
	}

	public static SecondaryPinType fromCode(int type) {
		for (SecondaryPinType pinType : values()) {
			if (pinType.getValue() == type) {
				return pinType;
			}
		}

		// Codes other than 0, 1 or 2 yield null.
		return null;
	}
}
