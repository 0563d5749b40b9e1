package com.linecorp.linelite.ui.android.listing.recycleritem

import app.ui.listitem.FriendItem as FriendListItem
import org.greenrobot.eventbus.EventBus

/**
 * Builds friend rows with no selection checkbox; with showStatusIcon the official-account icon is
 * looked up at once, so it shows on the first bind.
 */
object FriendItemFactory {
    fun create(eventBus: EventBus, mid: String, showStatusIcon: Boolean, statusMessage: String?): FriendListItem {
        val item = FriendListItem(eventBus, mid, null, statusMessage, showStatusIcon)
        FriendListItem.updateIconRes(item)
        return item
    }
}
