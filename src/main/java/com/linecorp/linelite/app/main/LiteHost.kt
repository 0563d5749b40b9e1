/*
 * Lists server hosts, each with a beta, an rc and a real host name. get() returns the one matching
 * the operation mode read from DevSetting.
 */
package com.linecorp.linelite.app.main

import com.linecorp.linelite.app.main.settings.DevSetting

enum class LiteHost(beta : String, rc : String, real : String) {
    LEGY("gw-beta.example", "gw-rc2.example", "gw.example"),
    LEGY_VIETNAM("gw-beta.example", "gwv-rc.example", "gwv.example"),
    LEGY_INDONESIA("gw-beta.example", "gws-rc.example", "gws.example"),
    LEGY_KOREA("gw-beta.example", "gwk-rc.example", "gwk.example"),
    OBS("storage-beta.example", "storage-rc.example", "storage.example"),
    CDN_PROFILE("cdn-storage-beta.example", "cdn-storage-rc.example", "profile-cdn.example"),
    CDN_STICKER("stickers-beta.example", "stickers.example", "stickers.example"),
    CDN_SHOP("shop-beta.example", "shop.example", "shop.example"),
    CDN_OBS("cdn-storage-beta.example", "cdn-storage-rc.example", "cdn-storage.example")
    ;

    val beta: String
    val rc: String
    val real: String

    init {
        this.beta = beta
        this.rc = rc
        this.real = real
    }

    /**
     * Beta mode is checked before rc mode, so if both report true the beta host wins; when neither
     * does, the real host is returned. CDN_STICKER and CDN_SHOP name the same host for rc and
     * real, so those two modes reach the same server.
     */
    fun get(): String {
        return when {
            DevSetting.isBetaOperationMode() -> {
                beta
            }
            DevSetting.isRcOperationMode() -> {
                rc
            }
            else -> {
                real
            }
        }
    }
}
