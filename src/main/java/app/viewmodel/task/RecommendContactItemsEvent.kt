/*
 * Event carrying the item binders built for recommended contacts.
 */
package app.viewmodel.task

import app.list.adapter.ItemBinder

data class RecommendContactItemsEvent(val items: java.util.ArrayList<ItemBinder<*>>)
