package com.linecorp.linelite.app.module.base.mvvm.viewmodel

import android.support.v4.media.session.MediaControllerCompat
import com.linecorp.linelite.app.main.chat.ChatDao
import com.linecorp.linelite.app.module.base.job.CallbackJob
import com.linecorp.linelite.app.module.base.mvvm.BaseViewModel
import com.linecorp.linelite.app.module.store.PreferenceStore
import com.linecorp.linelite.ui.android.listing.recycleritem.ChatListItem

class VisibleChatListJob(private val viewModel: ChatListViewModel, baseViewModel: BaseViewModel): CallbackJob(baseViewModel) {
    override fun doWork() {
        val recentChatDtos = ChatDao.getInstance().getRecentChatDtos()

        val result = ArrayList<ChatListItem>()
        for (chatDto in recentChatDtos) {
            // A chat is listed only if MediaControllerCompat.j accepts its id and StorePreferences
            // does not exclude it as a folder mid.
            if(MediaControllerCompat.j(chatDto.getChatId()) && !PreferenceStore.getInstance().isExcludedFolderMid(chatDto.getChatId())){
                result.add(ChatListItem(viewModel.eventBus, chatDto.getChatId()))
            }
        }
        // An empty result posts NO_CHAT instead of an empty OaChatListItemsEvent.
        if (result.isEmpty()) {
            viewModel.eventBus.post(ChatListEmptyEvent.NO_CHAT)
            return
        }

        viewModel.eventBus.post(OaChatListItemsEvent(result))
    }
}
