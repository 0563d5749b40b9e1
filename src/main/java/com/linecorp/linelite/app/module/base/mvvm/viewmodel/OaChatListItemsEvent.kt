/*
 * Event carrying the ChatListItems that LoadFlaggedChatsJob posts when its list is non-empty.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel

import com.linecorp.linelite.ui.android.listing.recycleritem.ChatListItem

data class OaChatListItemsEvent(val items: ArrayList<ChatListItem>)
