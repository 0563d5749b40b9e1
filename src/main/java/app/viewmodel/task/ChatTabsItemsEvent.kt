/*
 * Event posted by ChatTabsPresenter with the tab bar's item binders in order.
 */
package app.viewmodel.task

import app.list.adapter.ItemBinder

data class ChatTabsItemsEvent(val items: ArrayList<ItemBinder<*>>)
