package app.ui.listitem

import com.linecorp.linelite.ui.android.listing.recycleritem.FriendListSectionUiItem

/**
 * Posted when a friend list section header is tapped; type names the section whose fold state
 * the friend list toggles.
 */
class FriendListSectionItemData(@JvmField val type: FriendListSectionUiItem.Type)
