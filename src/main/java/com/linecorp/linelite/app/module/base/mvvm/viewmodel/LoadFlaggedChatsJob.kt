/*
 * Job that gathers chats passing d.i, minus those PreferenceStore marks as excluded, into
 * ChatListItems bound to the view model's bus. It posts exactly one event there:
 * EmptyChatFolderEvent when none qualify, otherwise OaChatListItemsEvent with the items in
 * allChats order.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel

import com.linecorp.linelite.app.main.chat.ChatDtoManager as ChatDao
import com.linecorp.linelite.app.module.base.job.CallbackJob
import com.linecorp.linelite.app.module.base.mvvm.BaseViewModel
import com.linecorp.linelite.app.module.store.PreferenceStore
import com.linecorp.linelite.ui.android.listing.recycleritem.ChatListItem
import addon.dynamicgrid.d

class LoadFlaggedChatsJob(private val viewModel: ChatListViewModel, mvCallback: BaseViewModel?) : CallbackJob(mvCallback) {

    override fun execute() {
        val allChats = ChatDao.getInstance().allChats
        val arrayList = ArrayList<ChatListItem>()
        for (next in allChats) {
            if (d.i(next.chatId)) {
                if (PreferenceStore.getInstance().isExcludedMid(next.chatId)) {
                    continue
                }
                arrayList.add(ChatListItem(viewModel.eventBus, next.chatId))
            }
        }
        // An empty result still produces an event rather than no post at all.
        if (arrayList.isEmpty()) {
            viewModel.eventBus.post(EmptyChatFolderEvent())
        } else {
            viewModel.eventBus.post(OaChatListItemsEvent(arrayList))
        }
    }
}
