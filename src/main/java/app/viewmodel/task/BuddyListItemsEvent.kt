package app.viewmodel.task

import app.list.adapter.ItemBinder

/** The popular official-account lists matching the search keyword, each under its header. */
class BuddyListItemsEvent(@JvmField val items: java.util.ArrayList<ItemBinder<*>>)
