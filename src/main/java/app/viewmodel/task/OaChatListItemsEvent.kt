package app.viewmodel.task

import app.list.adapter.ItemBinder

/**
 * The rows of the official-account chat list, posted by ChatListViewModel.loadChatList.
 */
data class OaChatListItemsEvent(val items: ArrayList<ItemBinder<*>>)
