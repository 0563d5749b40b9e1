/*
 * Channel IDs for each service, as strings, in alpha, beta and real forms. The get method returns
 * the beta ID in beta builds and the real ID otherwise. The alpha ID is never returned by get.
 */
package com.linecorp.linelite.app.main.channel

import app.chat.tabs.DevSetting

public enum class ChannelId constructor(val alpha: String, val beta: String, val real: String) {
    TIMELINE("3", "23", "1341209950"),
    HOME("7", "1", "1341209850"),
    NOTE("9", "9", "1339901586"),
    ALBUM("1375242398", "1375242398", "1375220249"),
    KEEP("1428230068", "1428230068", "1433572998"),
    LINE_MUSIC_GLOBAL("1470043056", "1470043056", "1474176914"),
    LINE_LIVE("1501249419", "1501249419", "1525920906");

    /**
     * Same as real, so an rc build shares the production channel ID.
     */
    val rc = real

    public fun get() = when {
        DevSetting.isBeta() -> beta
        else -> real
    }
}
