/*
 * Job that builds selectable ChatListItems, all sharing one CheckMarker, from every chat. It drops
 * chats that fail checks chosen by the type d.c reports for the chat id. The filtered list is
 * posted on the view model's bus as SelectableChatListItemsEvent.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel

import com.linecorp.linelite.app.main.chat.ChatDtoManager as ChatDao
import app.chat.contact.ContactManager
import com.linecorp.linelite.app.module.base.job.CallbackJob
import com.linecorp.linelite.app.module.base.mvvm.BaseViewModel
import com.linecorp.linelite.ui.android.listing.recycleritem.ChatListItem
import com.linecorp.linelite.ui.android.common.CheckMarker
import addon.dynamicgrid.d
import jp.quatenex.talk.protocol.thriftv1.MessageType

class LoadSelectableChatListJob(private val viewModel: ChatListViewModel, private val checkMarker: CheckMarker?, mvCallback: BaseViewModel?) : CallbackJob(mvCallback) {

    override fun execute() {
        val chatItems = ArrayList<ChatListItem>()
        for (it in ChatDao.getInstance().allChats) {
            val chatId = it.chatId
            val parseMidType = d.c(chatId)
            // TYPE_2 chats are kept only when JoinedGroupSetDao contains the id.
            if (MessageType.TYPE_2 == parseMidType && !com.linecorp.linelite.app.main.chat.group.JoinedGroupSetDao.instance.contains(chatId)) {
                continue
            }
            // TYPE_0 chats need a known contact and are dropped when d.a(contact, true) is true;
            // other types pass unchecked.
            if (MessageType.TYPE_0 == parseMidType) {
                val contact = ContactManager.getInstance().getContact(chatId)
                if (contact == null) {
                    continue
                }
                if (d.a(contact, true)) {
                    continue
                }
            }
            chatItems.add(ChatListItem(viewModel.eventBus, chatId, checkMarker))
        }
        // Posted even when the list is empty.
        viewModel.eventBus.post(SelectableChatListItemsEvent(chatItems))
    }
}
