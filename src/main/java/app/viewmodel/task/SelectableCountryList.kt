/*
 * Holds a list of item binders that can be replaced, since items is a var.
 */
package app.viewmodel.task

import app.list.adapter.ItemBinder

data class SelectableCountryList(var items: List<ItemBinder<*>>)
