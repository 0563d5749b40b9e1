/*
 * Builds selectable chat list items from recent chats, leaving out some third-type and first-type
 * chats, and posts them as one SelectableChatListItemsEvent; the event is posted even when the
 * list is empty.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel

import app.chat.contact.ContactUtil
import com.linecorp.linelite.ui.android.parseMidType
import com.linecorp.linelite.app.main.chat.ChatDtoManager as ChatDao
import com.linecorp.linelite.app.main.chat.group.LeaveGroupOperation
import app.chat.contact.ContactCache as ContactDao
import com.linecorp.linelite.app.module.base.job.CallbackJob
import com.linecorp.linelite.app.module.base.mvvm.BaseViewModel
import com.linecorp.linelite.ui.android.common.KeyChecker
import com.linecorp.linelite.ui.android.listing.recycleritem.ChatListItem
import app.rpc.result.ChatType as MessageToType

class FriendItemsJob(private val viewModel: ChatListViewModel, private val itemListener: KeyChecker, baseViewModel: BaseViewModel): CallbackJob(baseViewModel) {
    override fun doWork() {
        val chatListItems = ArrayList<ChatListItem>()
        for (chatDto in ChatDao.getInstance().getRecentChatDtos()) {
            val chatId = chatDto.getChatId()
            val to = parseMidType(chatId)
            // 자신이 속한 그룹 && 친구 인 것
            if((to == MessageToType.third && !LeaveGroupOperation.getCache().contains(chatId))
                    || (to == MessageToType.first && (ContactDao.getInstance().getContact(chatId) == null || ContactUtil.isBlocked(ContactDao.getInstance().getContact(chatId), true)))){
                // Skipped are a third-type chat whose id is not in LeaveGroupOperation's cache and
                // a first-type chat with no cached contact or one that ContactUtil.isBlocked
                // flags; chats of any other type always stay. E.g. recent chats A (first, blocked
                // contact) and B (third, in cache) yield only B.
                continue
            }
            chatListItems.add(ChatListItem(viewModel.eventBus, chatId, itemListener))
        }
        viewModel.eventBus.post(SelectableChatListItemsEvent(chatListItems))
    }
}
