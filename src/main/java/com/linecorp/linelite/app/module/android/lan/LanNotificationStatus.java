/*
 * Maps a notice status code to one of three shared instances: OPENED, SUSPENDED or DELETED.
 */
package com.linecorp.linelite.app.module.android.lan;

import java.io.Serializable;

public class LanNotificationStatus implements Serializable {

	private static final long serialVersionUID = 133387975938410297L;

	public static final LanNotificationStatus OPENED = new LanNotificationStatus("OPENED");
	public static final LanNotificationStatus SUSPENDED = new LanNotificationStatus("SUSPENDED");
	public static final LanNotificationStatus DELETED = new LanNotificationStatus("DELETED");

	/**
	 * Static fields initialize in text order, so this array must stay below the three constants;
	 * placed above them, it would hold nulls.
	 */
	private static final LanNotificationStatus[] VALUES = new LanNotificationStatus[] { OPENED, SUSPENDED, DELETED };
	private final String code;

	public LanNotificationStatus(String code) {
		this.code = code;
	}

	/**
	 * The match is exact and case-sensitive. "OPENED" gives OPENED, while "opened" or null gives
	 * null.
	 */
	public static LanNotificationStatus fromCode(String code) {
		int len = VALUES.length;
		for (int i = 0; i < len; ++i) {
			LanNotificationStatus type = VALUES[i];
			if (type.code.equals(code)) {
				return type;
			}
		}
		return null;
	}

	/**
	 * Equality compares codes, so a separately built instance with code "DELETED" equals DELETED.
	 */
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof LanNotificationStatus)) {
			return false;
		}

		LanNotificationStatus status = (LanNotificationStatus) obj;
		return this.code.equals(status.code);
	}

	public String getCode() {
		return this.code;
	}
}
