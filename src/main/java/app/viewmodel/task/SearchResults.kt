/*
 * Accumulates one search's hits as lists of chat, contact and group ids, plus matched messages
 * grouped by chat, and turns them into list items under section titles. It has no locking of its
 * own; SearchPresenter synchronizes on the instance around every change and every buildItems call.
 */
package app.viewmodel.task

import app.chat.api.ChatHistory
import app.chat.group.util.ChatHelper
import org.greenrobot.eventbus.EventBus
import app.job.JobExecutor
import app.list.adapter.ItemBinder
import app.ui.listitem.FriendItem
import app.ui.listitem.GroupListItem
import app.ui.listitem.SearchChatItem
import app.ui.listitem.SearchMessageGroupItem
import app.ui.listitem.ListHeaderItem as SectionTitleItem

class SearchResults {
    val contactIds = ArrayList<String>()
    val groupIds = ArrayList<String>()
    val chatIds = ArrayList<String>()
    /**
     * Keyed by chatId in insertion order; because messages arrive newest first, chats are ordered
     * by their newest match.
     */
    val messageResultMap = LinkedHashMap<String, ArrayList<ChatHistory>>()

    var searchText = ""

    var searchComplete = false

    /**
     * SearchPresenter cancels all jobs here at the start of every new search.
     */
    val pagingState = JobExecutor()

    /**
     * Groups messages by chatId and keeps their order within each list; a null chatId throws.
     * Example: [A m3, B m2, A m1] gives {A: [m3, m1], B: [m2]}.
     */
    fun addMessages(dtoList: List<ChatHistory>) {
        for (dto in dtoList) {
            val key = dto.chatId!!
            if (!messageResultMap.containsKey(key)) {
                messageResultMap[key] = ArrayList()
            }
            messageResultMap[key]!!.add(dto)
        }
    }

    fun getMessageCount(chatId: String): Int {
        return if (messageResultMap.containsKey(chatId)) messageResultMap[chatId]!!.size else 0
    }


    /**
     * Sections come in a fixed order (chats, contacts, groups, messages), each title followed by
     * its items and omitted when empty. The messages title counts chats, not messages, so three
     * hits in two chats read "Messages 2".
     */
    fun buildItems(eventBus: EventBus): SearchResultUiItemsEvent {
        val listItems = ArrayList<ItemBinder<*>>()

        // a section title is told whether another section comes before it
        var first = true
        if (chatIds.size > 0) {
            val title = "Chat " + chatIds.size
            listItems.add(SectionTitleItem(title, !first))
            first = false
        }
        for (chatId in chatIds) {
            listItems.add(SearchChatItem(eventBus, chatId, searchText))
        }

        if (contactIds.size > 0) {
            val title = "Contact " + contactIds.size
            listItems.add(SectionTitleItem(title, !first))
            first = false
        }
        for (mid in contactIds) {
            listItems.add(FriendItem(eventBus, mid, null, searchText, true))
        }

        if (groupIds.size > 0) {
            val title = "Group " + groupIds.size
            listItems.add(SectionTitleItem(title, !first))
            first = false
        }
        for (chatId in groupIds) {
            val item = GroupListItem(eventBus, chatId, null, searchText)
            item.isNew = false
            item.searchText = ChatHelper.getChatName(chatId)
            listItems.add(item)
        }

        if (messageResultMap.size > 0) {
            val title = "Messages " + messageResultMap.size
            listItems.add(SectionTitleItem(title, !first))
            first = false
        }
        for (chatId in messageResultMap.keys) {
            val count = messageResultMap[chatId]!!.size
            listItems.add(SearchMessageGroupItem(eventBus, chatId, count))
        }

        return SearchResultUiItemsEvent(listItems, searchComplete)
    }
}
