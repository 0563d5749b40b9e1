package com.linecorp.linelite.ui.android.listing.recycleritem

import com.linecorp.linelite.R

/**
 * The fixed chat tabs. The tab id is the ordinal: 0 is ALL (the default current tab), and the
 * default tab order 1..4 lists the other presets. Custom tabs take clock-based ids, so they never
 * collide with these.
 */
enum class ChatTabPreset(val xlt: String, val iconRes: Int?) {
    ALL("All", null),
    FAVORITES("Favorites", null),
    HIDDEN_CHATS("Official accounts", R.drawable.list_ic_oa01),
    GROUP_CALLS("Groups", R.drawable.notab_top_ic_group),
    OPEN_CHATS("Chat rooms", null);

    val tabId: Long
        get() = ordinal.toLong()

    companion object {
        /** ALL under the name the tab filter uses. */
        @JvmField
        val ALL_CHATS = ALL

        /** The preset with this tab id, or null for a custom tab. */
        @JvmStatic
        fun fromId(tabId: Long): ChatTabPreset? = values().firstOrNull { it.tabId == tabId }

        @JvmStatic
        fun findById(tabId: Long): ChatTabPreset? = fromId(tabId)

        @JvmStatic
        fun findPreset(tabId: Long): ChatTabPreset? = fromId(tabId)

        @JvmStatic
        fun findByTabId(tabId: Long): ChatTabPreset? = fromId(tabId)
    }
}
