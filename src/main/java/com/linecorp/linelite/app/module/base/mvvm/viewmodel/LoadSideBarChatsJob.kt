/*
 * Job that turns every chat from the chat DAO into a SideBarChatItem bound to the view model's bus
 * and posts them together as one ChatListSideBarItemsEvent.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel

import com.linecorp.linelite.app.main.chat.ChatDtoManager as ChatDao
import com.linecorp.linelite.app.module.base.job.CallbackJob
import com.linecorp.linelite.app.module.base.mvvm.BaseViewModel
import com.linecorp.linelite.ui.android.common.SideBarChatItem

class LoadSideBarChatsJob(private val viewModel: ChatListViewModel, mvCallback: BaseViewModel?) : CallbackJob(mvCallback) {

    override fun execute() {
        val allChats = ChatDao.getInstance().allChats
        // With no chats nothing is posted at all, unlike the other chat list jobs.
        if (allChats.isEmpty()) return
        val chatItems = ArrayList<SideBarChatItem>()
        for (next in allChats) {
            val chatId = next.chatId
            val chatListItem = SideBarChatItem(viewModel.eventBus, chatId)
            chatItems.add(chatListItem)
        }
        viewModel.eventBus.post(ChatListSideBarItemsEvent(chatItems))
    }
}
