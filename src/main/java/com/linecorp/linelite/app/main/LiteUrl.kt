/*
 * Holds web page URLs in a beta and a real form. The get method picks between them using
 * DevSetting. There is no separate rc URL: rc builds, like real ones, resolve to the real address.
 */
package com.linecorp.linelite.app.main

import app.chat.tabs.DevSetting

enum class LiteUrl(val beta: String, val real: String) {

    TERMS_OF_USE("http://terms.site-beta.example/app_terms/", "https://terms.site.example/app_terms/"),
    PRIVACY_POLICY("http://terms.site-beta.example/app_rules/", "https://terms.site.example/app_rules/"),

    HELP("https://help.site-beta.example/app/androidlite/", "https://help.site.example/app/androidlite/"),
    NOTICE("https://notice.site-beta.example/app/androidlite/document/notice", "https://notice.site.example/app/androidlite/document/notice"),
    /**
     * Both forms are identical, so this URL is the same in every build.
     */
    TODAY("https://today.site.example/", "https://today.site.example/"),
    SCHEME_BASE("https://site-beta.example/", "https://site.example/"),
    TIMELINE("https://timeline.site-beta.example/", "https://timeline.site.example/"),
    JOBS("https://jobs.site-beta.example/", "https://jobs.site.example/"),

    ;

    /**
     * Mirrors real, so code reading rc gets the production URL.
     */
    val rc = real

    /**
     * Only the beta flag is checked, so an rc build falls through to real.
     */
    fun get() = when {
        DevSetting.isBeta() -> beta
        else -> real
    }
}
