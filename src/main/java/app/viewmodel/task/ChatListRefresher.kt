/*
 * Gathers the ids of all chats and posts either a list of rows or an empty-state event to the view
 * model's bus. With no chats, a contact search picks between the no-friends and no-chat states.
 * Otherwise each id becomes a row from the view model's item factory, in the order the chat
 * service returns the chats.
 */
package app.viewmodel.task

import app.chat.api.searchContacts
import app.chat.tabs.DevSetting
import app.job.JobTask
import app.ui.listitem.ChatTabsItem
import app.viewmodel.ViewModelStore
import com.linecorp.linelite.app.main.chat.ChatService
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatListEmptyEvent
import org.greenrobot.eventbus.EventBus

class ChatListRefresher(
    val presenter: ChatListViewModel,
    val eventBus: EventBus,
    module: ViewModelStore
) : JobTask(module) {

    override fun doJob() {
        val allChatDtos = ChatService.instance.allChats
        val allChatIds = ArrayList<String>()
        for (dto in allChatDtos) {
            allChatIds.add(dto.chatId)
        }
        // With no chats at all, the empty-state kind depends only on whether the contact search
        // returns anything.
        if (allChatIds.isEmpty()) {
            val contacts = searchContacts("")
            if (contacts.isEmpty()) {
                presenter.eventBus.post(ChatListEmptyEvent.NO_FRIENDS)
            } else {
                presenter.eventBus.post(ChatListEmptyEvent.NO_CHAT)
            }
        } else {
            val itemViewModels = ArrayList<app.list.adapter.ItemBinder<*>>()
            for (chatId in allChatIds) {
                itemViewModels.add(presenter.itemFactory.create(eventBus, chatId))
            }
            // When the dev setting is on, the tabs row is inserted at index 0 so it sits above
            // every chat row.
            if (DevSetting.ENABLE_PROTO_CHAT_TABS.get()) {
                itemViewModels.add(0, ChatTabsItem(eventBus))
            }
            presenter.eventBus.post(ChatListItemsEvent(itemViewModels))
        }
    }
}
