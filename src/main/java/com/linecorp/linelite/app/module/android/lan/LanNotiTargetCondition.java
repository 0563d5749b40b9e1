/*
 * Maps the comparison signs used in notification targets to three shared instances. fromSign
 * accepts any of an instance's three spellings and returns null for text it does not know.
 */
package com.linecorp.linelite.app.module.android.lan;

import java.io.Serializable;

public class LanNotiTargetCondition implements Serializable {

	private static final long serialVersionUID = 4756661905182844973L;

	public static final LanNotiTargetCondition EQUAL; // "=", "==", "eq"
	public static final LanNotiTargetCondition LESS_EQUAL; // "<=", "=<", "le"
	public static final LanNotiTargetCondition GREATER_EQUAL; // ">=", "=>", "ge"
	/**
	 * fromSign searches this array in order. It is filled after the three constants, so it never
	 * holds nulls.
	 */
	private static final LanNotiTargetCondition[] VALUES;
	private final String sign1;
	private final String sign2;
	private final String sign3;

	static {
		EQUAL = new LanNotiTargetCondition("=", "==", "eq");
		LESS_EQUAL = new LanNotiTargetCondition("<=", "=<", "le");
		GREATER_EQUAL = new LanNotiTargetCondition(">=", "=>", "ge");
		INIT___VALUES: {
			VALUES = new LanNotiTargetCondition[] { EQUAL, LESS_EQUAL, GREATER_EQUAL };
		}
	}

	public LanNotiTargetCondition(String sign1, String sign2, String sign3) {
		this.sign1 = sign1;
		this.sign2 = sign2;
		this.sign3 = sign3;
	}

	/**
	 * Example: "=<" matches LESS_EQUAL's second spelling, and "ge" matches GREATER_EQUAL. A null
	 * or unknown sign fails every equals call and yields null.
	 */
	public static LanNotiTargetCondition fromSign(String sign) {
		int len = VALUES.length;
		for (int i = 0; i < len; ++i) {
			LanNotiTargetCondition condition = VALUES[i];
			if (condition.sign1.equals(sign) || condition.sign2.equals(sign) || condition.sign3.equals(sign)) {
				return condition;
			}
		}
		return null;
	}

	/**
	 * Two conditions are equal when their first and second signs match. This makes a separately
	 * built instance with the same signs equal to the shared constant.
	 */
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof LanNotiTargetCondition)) {
			return false;
		}

		LanNotiTargetCondition condition = (LanNotiTargetCondition) obj;
		return this.sign1.equals(condition.sign1) && this.sign2.equals(condition.sign2);
	}
}
