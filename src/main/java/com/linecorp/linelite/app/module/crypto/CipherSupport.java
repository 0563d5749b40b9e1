package com.linecorp.linelite.app.module.crypto;

import android.os.Build;

/**
 * Which AES/GCM implementation this device can use.
 */
public final class CipherSupport {
    private CipherSupport() {
    }

    /**
     * The platform cipher does AES/GCM from API 21 (Lollipop) on; older devices use the bundled
     * BouncyCastle one (CryptoUtil.processGcmFallback).
     */
    public static boolean isGcmSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
