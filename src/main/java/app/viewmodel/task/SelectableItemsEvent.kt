/*
 * Data event that carries a list of item binders for posting.
 */
package app.viewmodel.task

import app.list.adapter.ItemBinder

data class SelectableItemsEvent(val items: ArrayList<ItemBinder<*>>) {
    override fun toString(): String = "SelectableChatListItemsEvent(items=$items)"
}
