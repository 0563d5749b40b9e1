/*
 * Wraps a list of item binders as a single event value.
 */
package app.viewmodel.task

import app.list.adapter.ItemBinder

data class ChatListItemsEvent(val items: ArrayList<ItemBinder<*>>)
