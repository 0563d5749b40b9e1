/*
 * Maps a target type code to one of two shared instances. fromCode returns null for any other
 * code, including null.
 */
package com.linecorp.linelite.app.module.android.lan;

import java.io.Serializable;

public class LanNotiTargetType implements Serializable {

	private static final long serialVersionUID = 539139123272782880L;

	public static LanNotiTargetType PLATFORM_VERSION; // "playformVer"
	public static LanNotiTargetType APP_VERSION; // "appVer"

	/**
	 * fromCode searches only this array, so a new type must be added here to be found.
	 */
	private static LanNotiTargetType[] VALUES;
	private final String code;

	static {
		PLATFORM_VERSION = new LanNotiTargetType("playformVer");
		APP_VERSION = new LanNotiTargetType("appVer");
		INIT___VALUES: {
			VALUES = new LanNotiTargetType[] { PLATFORM_VERSION, APP_VERSION };
		}
	}

	public LanNotiTargetType(String code) {
		this.code = code;
	}

	/**
	 * The match is exact and case-sensitive. "appVer" gives APP_VERSION, while "AppVer" gives
	 * null.
	 */
	public static LanNotiTargetType fromCode(String code) {
		int len = VALUES.length;
		for (int i = 0; i < len; ++i) {
			LanNotiTargetType type = VALUES[i];
			if (type.code.equals(code)) {
				return type;
			}
		}
		return null;
	}

	/**
	 * Equality compares the code strings, so a separately built instance with code "appVer" equals
	 * APP_VERSION.
	 */
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof LanNotiTargetType)) {
			return false;
		}

		LanNotiTargetType type = (LanNotiTargetType) obj;
		return this.code.equals(type.code);
	}

	public String getCode() {
		return this.code;
	}
}
