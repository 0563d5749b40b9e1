/*
 * Builds the chat list and reports it over the view model's event bus. When the keep-chat feature
 * is on by dev setting or server config and no chat with the user's own mid exists, it first
 * inserts that chat into the database and the cache, plus a sent guide history entry. It then
 * takes each chat id in service order. With none, it posts an empty-state event chosen by whether
 * any contact exists. Otherwise it folds hidden mids not listed in the exclusion pref into one
 * folder item, placed where the first of them appears, and posts items for the rest.
 */
package app.viewmodel.task

import app.chat.api.ChatDto2
import app.chat.api.ChatHistory
import app.chat.api.getClockSkew
import app.chat.api.searchContacts
import app.chat.contact.ContactUtil
import app.chat.tabs.DevSetting
import app.core.AppRuntime
import org.greenrobot.eventbus.EventBus
import app.job.JobTask
import app.prefs.PrefKeys
import app.server.config.ServerConfigLimits
import app.ui.listitem.ChatOaFolderItem
import app.viewmodel.ViewModelStore
import com.linecorp.linelite.app.main.chat.ChatService
import com.linecorp.linelite.app.main.chat.HistoryType
import com.linecorp.linelite.app.main.chat.StatusType
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatListEmptyEvent

/**
 * 채팅 목록을 불러오는 작업.
 *
 * 결과는 listViewModel의 event bus로 전달됩니다.
 */
class ChatListTask(
    private val listViewModel: ChatListViewModel,
    private val eventBus: EventBus,
    store: ViewModelStore
) : JobTask(store) {

    override fun doJob() {
        val service = ChatService.instance
        // Throws if the auth mid is null, so the task needs a logged-in account.
        val myMid = AppRuntime.lineAccountInfo.getAuthMid()!!

        // KeepChat: Keep기능을 사용하고 있는데 KeepChat이 없으면 생성해준다.
        val now = getClockSkew()
        // A missing server value counts as off.
        if (DevSetting.FORCE_ENABLE_KEEP_CHAT.get() || (ServerConfigLimits.settings.getBoolean("function.keep.keepchat") ?: false)) {
            if (service.getChat(myMid) == null) {
                val newChatData = ChatDto2()
                newChatData.chatId = myMid
                newChatData.modTime = now
                ChatService.chatDao.chatDb.insertChat(newChatData)
                ChatService.chatCache.cacheSet(newChatData)

                val history = ChatHistory()
                history.type = HistoryType.KEEP_CHAT_GUIDE
                history.status = StatusType.SENT
                history.chatId = myMid
                history.ctime = getClockSkew()
                service.insertChatHistory(history)
            }
        }

        // chat list.
        val chats = service.allChats
        // AllChats로 chatId만 빼낸다.
        val chatIds = ArrayList<String>()
        for (chat in chats) {
            chatIds.add(chat.chatId)
        }

        // The empty-state event depends on the contact search result: no contacts gives
        // NO_FRIENDS, and any contact gives NO_CHAT.
        if (chatIds.isEmpty()) {
            // NoEntry를 표시한다.
            val friends = searchContacts("")
            if (friends.isEmpty()) {
                listViewModel.eventBus.post(ChatListEmptyEvent.NO_FRIENDS)
            } else {
                listViewModel.eventBus.post(ChatListEmptyEvent.NO_CHAT)
            }
        } else {
            val itemFactory = listViewModel.itemFactory
            val items = ArrayList<app.list.adapter.ItemBinder<*>>()
            var hiddenOaContainer: ChatOaFolderItem? = null
            for (chatId in chatIds) {
                // The exclusion pref is reloaded for each chat id checked, and chats it lists get
                // normal items even when their mid is hidden.
                if (ContactUtil.isHiddenMid(chatId)
                    && !PrefKeys.excludeOaFolderMids.apply { load() }.cache!!.contains(chatId)
                ) {
                    if (hiddenOaContainer == null) {
                        hiddenOaContainer = ChatOaFolderItem(eventBus, ArrayList())
                        items.add(hiddenOaContainer)
                    }
                    hiddenOaContainer.chatIds.add(chatId)

                    // unread count가 아직 없으면 이 채팅의 unread count를 더한다.
                    if (hiddenOaContainer.unreadCount <= 0) {
                        val chat = service.getChat(chatId)
                        if (chat != null) {
                            hiddenOaContainer.unreadCount += chat.unreadCount
                        }
                    }
                    continue
                }

                items.add(itemFactory.create(eventBus, chatId))
            }
            listViewModel.eventBus.post(ChatListItemsEvent(items))
        }
    }
}
