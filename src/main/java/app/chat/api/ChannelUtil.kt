package app.chat.api

import app.chat.contact.OfficialAccountCache

/**
 * Channel home facts about a mid, as the timeline screens check them before opening a home.
 */
object ChannelUtil {

    /** True only when the official account cached for mid can show a home; unknown mids have none. */
    @JvmStatic
    fun hasChannelHome(mid: String): Boolean =
        OfficialAccountCache.getInstance().get(mid, null)?.capableMyhome == true
}
