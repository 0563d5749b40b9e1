/*
 * Carries a built list of item binders for an event bus post.
 */
package app.viewmodel.task

import app.list.adapter.ItemBinder

data class ChatListInChatRoomItemsEvent(val items: ArrayList<ItemBinder<*>>)
