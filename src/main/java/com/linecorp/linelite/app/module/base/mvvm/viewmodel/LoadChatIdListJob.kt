package com.linecorp.linelite.app.module.base.mvvm.viewmodel

import app.chat.api.searchContacts
import com.linecorp.linelite.app.main.chat.ChatDtoManager as ChatDao
import com.linecorp.linelite.app.module.base.job.CallbackJob
import com.linecorp.linelite.app.module.base.mvvm.BaseViewModel

class LoadChatIdListJob(private val viewModel: ChatListViewModel, baseViewModel: BaseViewModel): CallbackJob(baseViewModel) {
    override fun doWork() {
        val chatDtoManager = ChatDao.getInstance()

        // chatId 리스트 작성
        val recentChatDtos = chatDtoManager.getRecentChatDtos()
        // Ids keep the order that getRecentChatDtos returns.
        val chatIds = ArrayList<String>()
        for (chatDto in recentChatDtos) {
            val chatId = chatDto.getChatId()
            chatIds.add(chatId)
        }
        // 리스트 작성 done

        // 이벤트 보내기
        if (chatIds.isEmpty()) {
            // With no chats at all, the result of searchContacts("") decides between
            // NO_FRIENDS and NO_CHAT.
            if(searchContacts("").isEmpty()){
                //친구가 없는 경우 : 친구추가를 권유하세요.
                viewModel.eventBus.post(ChatListEmptyEvent.NO_FRIENDS)
            }else{
                // 채팅이 없는 경우 : 채팅 시작하기.
                viewModel.eventBus.post(ChatListEmptyEvent.NO_CHAT)
            }
        } else {
            // Items are built through the companion createChatItems. Each run posts exactly one
            // event.
            viewModel.eventBus.post(ChatListItemsEvent(ChatListViewModel.createChatItems(viewModel, chatIds)))
        }
        // 이벤트 보내기 done

    }
}
