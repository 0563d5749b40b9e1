package com.linecorp.linelite.app.main.melderel;

import com.linecorp.linelite.app.module.network.conninfo.ConnInfoServerType;

import app.melderel.UnicornSource;
import app.chat.api.AppUtilKt;
import app.util.LogBuilder;

import java.util.Locale;

/**
 * A melderel has two forms. MELDEREL_OLD is built from a code alone, so packageId and packageVer stay
 * 0 and keyword stays null. MELDEREL carries all four values.
 */
public class Melderel implements UnicornSource {

	public Melderel(int code) {
		this.type = Type.MELDEREL_OLD;
		this.code = code;
	}

	public enum Type {
		MELDEREL_OLD,

		MELDEREL
	}

	public Type type;
	public int packageId;
	public int packageVer;
	public int code;
	public String keyword;

	public Melderel(int packageId, int packageVer, int code, String keyword) {
		this.type = Type.MELDEREL;
		this.packageId = packageId;
		this.packageVer = packageVer;
		this.code = code;
		this.keyword = keyword;
	}

	@Override
	public ConnInfoServerType getServerType() {
		return ConnInfoServerType.CDN_SHOP;
	}

	@Override
	public String getIndexedKey(int index) {
		// Example: key "melderel_5_2_ff" with index 3 gives "melderel_5_2_ff_3".
		return new StringBuilder().append(getKey()).append("_").append(index).toString();
	}

	@Override
	public String getKey() {
		// The code is written in lowercase hex. Package 5, version 2 and code 255 give
		// "melderel_5_2_ff". Locale.ENGLISH keeps the digits ASCII.
		return String.format(Locale.ENGLISH, "sticon_%d_%d_%s", packageId, packageVer, Integer.toString(code, 16));
	}

	@Override
	public String getPath() {
		if (Type.MELDEREL_OLD.equals(type)) {
			// The old form always uses package path (1, 1) and sets bit 0x100 before hex, so code
			// 0x41 becomes "141_k.png".
			return AppUtilKt.buildStickerPath(1, 1) + Integer.toHexString(code | 0x100).toUpperCase(Locale.ENGLISH) + "_k.png";
		}
		return AppUtilKt.buildStickerPath(packageId, packageVer) + Integer.toHexString(code).toUpperCase(Locale.ENGLISH) + "_k.png";
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		if (Type.MELDEREL_OLD.equals(type)) {
			sb.append("[MELDEREL_OLD] ");
			sb.append("code=" + code);
			sb.append("(0x");
			sb.append(Integer.toString(code, 16).toUpperCase(Locale.ENGLISH));
			sb.append(")");
		} else {
			sb.append("[MELDEREL] ");
			sb.append("code=" + code);
			sb.append("(0x");
			sb.append(Integer.toString(code, 16).toUpperCase(Locale.ENGLISH));
			sb.append(")");
			sb.append(LogBuilder.appendAndFlush(LogBuilder.appendAndFlush(new StringBuilder().append(" pkgId="), packageId, sb,
					" pkgVer="), packageVer, sb, " keyword=").append(keyword).toString());
		}
		return sb.toString();
	}
}
