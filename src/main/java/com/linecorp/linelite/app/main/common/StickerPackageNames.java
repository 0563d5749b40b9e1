/*
 * Formats a sticker package id and version into a store key name.
 */
package com.linecorp.linelite.app.main.common;

import java.util.Locale;

public final class StickerPackageNames {
    private static String keyFormat = "sticonpackage_%d_%d";

    public static String getName(int packageId, int version) {
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale; for example (12, 3)
        // yields sticonpackage_12_3.
        return String.format(Locale.ENGLISH, keyFormat, packageId, version);
    }
}
