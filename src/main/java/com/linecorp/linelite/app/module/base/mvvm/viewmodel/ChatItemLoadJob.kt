/*
 * Loads one chat's data by chatId, turns it into a chat list item and posts that on the view
 * model's event bus; an id with no stored chat posts nothing.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel

import com.linecorp.linelite.app.main.chat.ChatDtoManager as ChatDao
import com.linecorp.linelite.app.module.base.job.KeyedJob

class ChatItemLoadJob(private val viewModel: ChatListViewModel, private val chatId: String, key: String) : KeyedJob(key) {

    override fun run() {
        val chatDto = ChatDao.getInstance().getChatDto(chatId) ?: return
        val createChatListItem = ChatListViewModel.createChatListItem(chatDto)
        viewModel.eventBus.post(createChatListItem)
    }

}
