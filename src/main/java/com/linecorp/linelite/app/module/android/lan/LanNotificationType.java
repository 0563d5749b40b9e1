/*
 * Maps a notice type code to one of six known shared instances. UNDEFINED is the fallback for any
 * other code.
 */
package com.linecorp.linelite.app.module.android.lan;

import java.io.Serializable;

public class LanNotificationType implements Serializable {

	private static final long serialVersionUID = 741804010736435242L;

	public static final LanNotificationType SYSTEM; // "system"
	public static final LanNotificationType UPDATE; // "update"
	public static final LanNotificationType FORCE_UPDATE; // "forceupdate"
	public static final LanNotificationType MAINTENANCE; // "maintenance"
	public static final LanNotificationType PAGE; // "page"
	public static final LanNotificationType BANNER; // "banner"

	/**
	 * UNDEFINED is left out of VALUES, so it is reached only through the fallback, which also
	 * covers the empty code.
	 */
	public static final LanNotificationType UNDEFINED; // ""
	private static final LanNotificationType[] VALUES;

	private final String code;

	static {
		SYSTEM = new LanNotificationType("system");
		UPDATE = new LanNotificationType("update");
		FORCE_UPDATE = new LanNotificationType("forceupdate");
		MAINTENANCE = new LanNotificationType("maintenance");
		PAGE = new LanNotificationType("page");
		BANNER = new LanNotificationType("banner");

		UNDEFINED = new LanNotificationType("");

		INIT___VALUES: {
			VALUES = new LanNotificationType[] { SYSTEM, UPDATE, FORCE_UPDATE, MAINTENANCE, PAGE, BANNER };
		}
	}

	public LanNotificationType(String type) {
		this.code = type;
	}

	/**
	 * Example: "banner" gives BANNER, while "Banner", an unknown word or null runs past every
	 * entry and gives UNDEFINED. The result is therefore never null.
	 */
	public static LanNotificationType fromCode(String code) {
		int len = VALUES.length;
		for (int i = 0; i < len; ++i) {
			LanNotificationType type = VALUES[i];
			if (type.code.equals(code)) {
				return type;
			}
		}
		return UNDEFINED;
	}

	/**
	 * Equality compares codes, so new LanNotificationType("page") equals PAGE.
	 */
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof LanNotificationType)) {
			return false;
		}

		LanNotificationType type = (LanNotificationType) obj;
		return this.code.equals(type.code);
	}

	public String getCode() {
		return this.code;
	}
}
