/*
 * Carries the member list items that ChatMemberLoadTask posts on the presenter's event bus.
 */
package app.chat.attachment

import app.list.adapter.ItemBinder as RecyclerItem

data class ChatMemberItemsEvent(val items: ArrayList<RecyclerItem<*>>)
