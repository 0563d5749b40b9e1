package com.linecorp.linelite.app.main.sticker2;

import java.util.Locale;

public final class StickerPackageName
{
	private static String pattern = "sticonpackage_%d_%d";

	/**
	 * Locale.ENGLISH keeps the digits in ASCII. Price 100 and package 5 give
	 * "sticonpackage_100_5".
	 */
	public static String formatName(int price, int packageId)
	{
		return String.format(Locale.ENGLISH, StickerPackageName.pattern, price, packageId);
	}
}
