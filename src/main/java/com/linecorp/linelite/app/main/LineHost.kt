/*
 * Maps each server role to one host name per build environment: beta, rc and real. The get method
 * returns the host for the current environment, as set by DevSetting. The companion's gslbHost and
 * jpHost also choose between three numbered variants (CI1, CI2, CI3), using the server-env setting
 * of the active environment.
 */
package com.linecorp.linelite.app.main

import app.chat.tabs.DevSetting

enum class LineHost(val beta: String, val rc: String, val real: String) {
    /**
     * GSLB
     */
    CI1_GSLB("cix-beta.apps-beta.example", "cix-rc.apps-rc.example", "cix.apps.example"),
    /**
     * In real builds, all three GSLB variants share one host, so the numbered variant only changes
     * beta and rc hosts.
     */
    CI2_GSLB("cix-beta2.apps-beta.example", "cix-rc2.apps-rc.example", "cix.apps.example"),
    CI3_GSLB("cix-beta3.apps-beta.example", "cix-rc3.apps-rc.example", "cix.apps.example"),
    /**
     * JP
     */
    CI1_JP("legy-beta.apps-beta.example", "ci-rc.apps-rc.example", "ci.apps.example"),
    CI2_JP("legy-beta2.apps-beta.example", "ci-rc2.apps-rc.example", "ci.apps.example"),
    CI3_JP("legy-beta3.apps-beta.example", "ci-rc3.apps-rc.example", "ci.apps.example"),
    LEGY_GSLB("legy-beta.apps-beta.example", "legy-rc2.apps-rc.example", "gxx.portal.example"),
    /**
     * OTHER JP
     */
    LEGY_JP("legy-beta.apps-beta.example", "legy-rc2.apps-rc.example", "ga2.portal.example"),
    OBS("obs-beta.apps.example", "obs-rc.apps.example", "obs.apps.example"),
    /**
     * CDN
     */
    CDN_PROFILE("obs-beta.cdn.example", "profile.cdn.example", "profile.cdn.example"),
    CDN_STICKER("stickershop-beta.cdn.example", "stickershop.cdn.example", "stickershop.cdn.example"),
    CDN_SHOP("shop-beta.cdn.example", "shop.cdn.example", "shop.cdn.example"),
    CDN_OBS("obs-beta.cdn.example", "obs-rc.cdn.example", "obs.cdn.example");

    companion object {
        /**
         * Beta is checked before rc, so beta wins if both flags are set. For example, beta with
         * BETA_SERVER_ENV 3 gives CI3_GSLB. Any value other than 2 or 3, such as 0 or 7, gives
         * CI1_GSLB. A real build always gets CI1_GSLB.
         */
        val gslbHost: LineHost
            get() = when {
                DevSetting.isBeta() -> {
                    val env = DevSetting.BETA_SERVER_ENV.getLong()
                    if (env == 2L) CI2_GSLB else if (env == 3L) CI3_GSLB else CI1_GSLB
                }
                DevSetting.isRc() -> {
                    val env = DevSetting.RC_SERVER_ENV.getLong()
                    if (env == 2L) CI2_GSLB else if (env == 3L) CI3_GSLB else CI1_GSLB
                }
                else -> CI1_GSLB
            }

        /**
         * Uses the same selection as gslbHost over the JP entries. For example, rc with
         * RC_SERVER_ENV 2 gives CI2_JP, and a real build gives CI1_JP.
         */
        val jpHost: LineHost
            get() = when {
                DevSetting.isBeta() -> {
                    val env = DevSetting.BETA_SERVER_ENV.getLong()
                    if (env == 2L) CI2_JP else if (env == 3L) CI3_JP else CI1_JP
                }
                DevSetting.isRc() -> {
                    val env = DevSetting.RC_SERVER_ENV.getLong()
                    if (env == 2L) CI2_JP else if (env == 3L) CI3_JP else CI1_JP
                }
                else -> CI1_JP
            }
    }

    /**
     * Beta takes precedence over rc. With neither flag set, the real host is returned.
     */
    fun get() = when {
       DevSetting.isBeta() -> beta
       DevSetting.isRc() -> rc
       else -> real
    }
}
