/*
 * Builds sidebar items for recent chats, in the order getRecentChatDtos returns them, and posts
 * them together as one ChatListSideBarItemsEvent on the view model's event bus.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel

import com.linecorp.linelite.app.main.chat.ChatDtoManager as ChatDao
import com.linecorp.linelite.app.module.base.job.CallbackJob
import com.linecorp.linelite.app.module.base.mvvm.BaseViewModel
import com.linecorp.linelite.ui.android.listing.recycleritem.ChatSidebarItem

//  ChatListSideBarItemsEvent
class ChatItemsJob(private val viewModel: ChatListViewModel, baseViewModel: BaseViewModel): CallbackJob(baseViewModel) {
    override fun doWork() {
        val recentChatDtos = ChatDao.getInstance().getRecentChatDtos()
        // With no recent chats the job returns before posting, so subscribers get no event at all,
        // not even an empty list.
        if (recentChatDtos.isEmpty()) return

        // ChatSidebarItem 리스트 작성
        val chatSidebarItems = ArrayList<ChatSidebarItem>()
        for (chatDto in recentChatDtos) {
            chatSidebarItems.add(ChatSidebarItem(viewModel.eventBus, chatDto.getChatId()))
        }
        viewModel.eventBus.post(ChatListSideBarItemsEvent(chatSidebarItems))
    }
}
