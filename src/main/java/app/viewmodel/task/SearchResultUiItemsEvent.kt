/*
 * Built search result items, with whether the message search has finished.
 */
package app.viewmodel.task

import app.list.adapter.ItemBinder

data class SearchResultUiItemsEvent(val items: ArrayList<ItemBinder<*>>, val searchComplete: Boolean)
