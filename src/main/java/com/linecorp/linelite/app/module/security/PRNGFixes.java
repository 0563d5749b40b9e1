package com.linecorp.linelite.app.module.security;

import android.os.Build;

import com.linecorp.linelite.app.module.base.log.LOG;

/**
 * Fixes for the SecureRandom seeding fault of the platform's default PRNG, which exists only up
 * to API 18 (Jelly Bean MR2). The app's minSdkVersion is 21, so on every device it runs on the
 * platform PRNG is already sound and there is nothing to patch.
 */
public final class PRNGFixes {

    private PRNGFixes() {
    }

    /**
     * Called once per process before anything draws random numbers.
     */
    public static void apply() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return;
        }
        // Below minSdkVersion: the app is not installable there, so this is only reported.
        LOG.warn("PRNGFixes", "API " + Build.VERSION.SDK_INT + " has the faulty PRNG and is below the supported versions");
    }
}
