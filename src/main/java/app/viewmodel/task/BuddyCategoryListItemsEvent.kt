package app.viewmodel.task

import app.list.adapter.ItemBinder

/** The official accounts of one category, posted once getBuddyContacts has answered. */
class BuddyCategoryListItemsEvent(@JvmField val items: java.util.ArrayList<ItemBinder<*>>)
