/*
 * Keeps recent chats whose chat name passes containsIgnoreCase against searchWord and posts their
 * ids, in recent-chat order, as a SearchResultItemsEvent, or NO_SEARCH when none match.
 * Cancellation is checked before loading and once per chat.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel

import app.chat.api.containsIgnoreCase
import com.linecorp.linelite.app.main.chat.ChatDtoManager as ChatDao
import com.linecorp.linelite.app.main.chat.ChatUtil
import com.linecorp.linelite.app.module.base.job.CallbackJob
import com.linecorp.linelite.app.module.base.job.JobCanceledException
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.base.mvvm.BaseViewModel

// Search
class SearchChatListJob(private val viewModel: ChatListViewModel, private val searchWord: String, baseViewModel: BaseViewModel): CallbackJob(baseViewModel) {
    override fun doWork() {
        try {
            checkCanceled()

            val chatDtoManager = ChatDao.getInstance()
            val recentChatDtos = chatDtoManager.getRecentChatDtos()

            val result = ArrayList<String>()
            for (chatDto in recentChatDtos) {
                // Checking on each pass lets a cancel stop a long list early; the
                // JobCanceledException caught below ends the job with no event posted.
                checkCanceled()
                val name = ChatUtil.getInstance().getChatName(chatDto.getChatId())
                if(name.containsIgnoreCase(searchWord)){
                    result.add(chatDto.getChatId())
                }
            }
            // No match posts NO_SEARCH and returns, so the log line and the result event come only
            // with at least one matching id.
            if (result.isEmpty()) {
                viewModel.eventBus.post(ChatListEmptyEvent.NO_SEARCH)
                return
            }
            LOG.log("ChatListViewModel", "requestSearchList() search=$searchWord - size=${result.size}")

            // 이벤트 보내기
            viewModel.eventBus.post(SearchResultItemsEvent(viewModel.createChatItems(result)))

        } catch (e: JobCanceledException) {
            // Ignore
        }
    }
}
