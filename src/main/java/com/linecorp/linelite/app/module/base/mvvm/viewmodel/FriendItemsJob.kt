package com.linecorp.linelite.app.module.base.mvvm.viewmodel

import android.support.v4.media.session.MediaControllerCompat
import com.linecorp.linelite.ui.android.parseMidType
import com.linecorp.linelite.app.main.chat.ChatDao
import com.linecorp.linelite.app.main.chat.group.LeaveGroupOperation
import com.linecorp.linelite.app.main.contact.ContactDao
import com.linecorp.linelite.app.module.base.job.CallbackJob
import com.linecorp.linelite.app.module.base.mvvm.BaseViewModel
import com.linecorp.linelite.ui.android.common.KeyChecker
import com.linecorp.linelite.ui.android.listing.recycleritem.ChatListItem
import jp.quatenex.talk.protocol.thriftv1.MessageToType

class FriendItemsJob(private val viewModel: ChatListViewModel, private val itemListener: KeyChecker, baseViewModel: BaseViewModel): CallbackJob(baseViewModel) {
    override fun doWork() {
        val chatListItems = ArrayList<ChatListItem>()
        for (chatDto in ChatDao.getInstance().getRecentChatDtos()) {
            val chatId = chatDto.getChatId()
            val to = parseMidType(chatId)
            // 자신이 속한 그룹 && 친구 인 것
            if((to == MessageToType.third && !LeaveGroupOperation.getCache().contains(chatId))
                    || (to == MessageToType.first && (ContactDao.getInstance().getContact(chatId) == null || MediaControllerCompat.a(ContactDao.getInstance().getContact(chatId), true)))){
                continue
            }
            chatListItems.add(ChatListItem(viewModel.eventBus, chatId, itemListener))
        }
        // Posted even when the list is empty. No ChatListEmptyEvent is sent here.
        viewModel.eventBus.post(SelectableChatListItemsEvent(chatListItems))
    }
}
