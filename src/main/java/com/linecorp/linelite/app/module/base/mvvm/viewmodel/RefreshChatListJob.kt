/*
 * Job that rebuilds the full chat list: it caches the ordered chat ids in UiDataCache, then posts
 * one event on the view model's bus, holding items from toAllChatsItem when chats exist, otherwise
 * an empty-state event.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel

import com.linecorp.linelite.app.main.chat.ChatDtoManager as ChatDao
import com.linecorp.linelite.app.module.android.bitmap.UiDataCache
import com.linecorp.linelite.app.module.base.job.CallbackJob
import com.linecorp.linelite.app.module.base.mvvm.BaseViewModel
import addon.dynamicgrid.d

class RefreshChatListJob(private val viewModel: ChatListViewModel, mvCallback: BaseViewModel?) : CallbackJob(mvCallback) {

    override fun execute() {
        val allChats = ChatDao.getInstance().allChats
        val arrayList = ArrayList<String>()
        for (next in allChats) {
            arrayList.add(next.chatId)
        }
        // The id list is saved before the empty check, so an empty list is cached too.
        UiDataCache.getInstance().saveChatList(arrayList)
        if (arrayList.isEmpty()) {
            // Which empty event is posted depends on whether d.j returns an empty result.
            if (d.j("").isEmpty()) {
                viewModel.eventBus.post(EmptyChatListEvent())
            } else {
                viewModel.eventBus.post(EmptyChatFolderEvent())
            }
        } else {
            val allItems = viewModel.toAllChatsItem(arrayList)
            viewModel.eventBus.post(ChatListItemsEvent(allItems))
        }
    }
}
