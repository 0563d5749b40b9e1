/*
 * Lists API servers, each with a legyPrefix path and base URLs for beta, rc and real builds. The
 * get method resolves the base URL for the current build from DevSetting flags.
 */
package com.linecorp.linelite.app.main.channel

import app.chat.tabs.DevSetting

public enum class ApiServer constructor(
        val legyPrefix: String,
        val beta: String,
        val rc: String,
        val real: String
) {
    HOME("/mh", "http://timeline-home.apps-beta.example", "https://timeline-home.apps-rc.example", "https://timeline-home.apps.example"),
    HOME_API("/ma", "http://timeline-api.apps-beta.example", "https://timeline-api.apps-rc.example", "https://timeline-api.apps.example"),
    TIMELINE("/tl", "http://timeline.apps-beta.example", "https://timeline.apps-rc.example", "https://timeline.apps.example"),
    KEEP("/kp", "http://keep.apps-beta.example", "https://keep.apps-rc.example", "https://keep.apps.example")
    ;

    /**
     * isReal is checked first, so a real build always gets the real URL even if other flags are
     * set. With no flag set, the result also falls back to real.
     */
    fun get() = when {
        DevSetting.isReal() -> real
        DevSetting.isBeta() -> beta
        DevSetting.isRc() -> rc
        else -> real
    }
}
