/*
 * Lists recent chats that pass two per-chat checks as ChatListItem entries and posts them as one
 * OaChatListItemsEvent, keeping recent-chat order.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel

import app.chat.contact.ContactCache
import com.linecorp.linelite.app.main.chat.ChatDtoManager as ChatDao
import com.linecorp.linelite.app.module.base.job.CallbackJob
import com.linecorp.linelite.app.module.base.mvvm.BaseViewModel
import com.linecorp.linelite.app.module.store.PreferenceStore
import com.linecorp.linelite.ui.android.listing.recycleritem.ChatListItem

class VisibleChatListJob(private val viewModel: ChatListViewModel, baseViewModel: BaseViewModel): CallbackJob(baseViewModel) {
    override fun doWork() {
        val recentChatDtos = ChatDao.getInstance().getRecentChatDtos()

        val result = ArrayList<ChatListItem>()
        for (chatDto in recentChatDtos) {
            // A chat is listed only if ContactCache.isFlagged accepts its id and StorePreferences
            // does not exclude it as a folder mid.
            if(ContactCache.getInstance().isFlagged(chatDto.getChatId()) && !PreferenceStore.getInstance().isExcludedFolderMid(chatDto.getChatId())){
                // Items here are built without a KeyChecker listener, unlike those in
                // FriendItemsJob.
                result.add(ChatListItem(viewModel.eventBus, chatDto.getChatId()))
            }
        }
        // An empty result posts NO_CHAT instead, so this job never posts an empty
        // OaChatListItemsEvent; e.g. three recent chats all excluded as folder mids give NO_CHAT.
        if (result.isEmpty()) {
            viewModel.eventBus.post(ChatListEmptyEvent.NO_CHAT)
            return
        }

        viewModel.eventBus.post(OaChatListItemsEvent(result))
    }
}
