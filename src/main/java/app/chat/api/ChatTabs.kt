/*
 * Keeps chat tabs in two stores: the tab order list and the tab records, which hold a name and a
 * set of chat ids. Each operation reloads a store before reading its cached value and saves it
 * right after changing it. After tabs are added or removed, the code posts a UI event so tab lists
 * can redraw. Filtering checks preset tab ids first and uses built-in rules for them; any other id
 * is matched against the chat ids stored for that tab. The current tab id is cached in memory and
 * saved in the background only when it changes.
 */
package app.chat.api

import app.chat.contact.ContactUtil
import app.chat.group.util.ChatHelper
import app.chat.tabs.ChatTab
import app.chat.tabs.DevSetting
import app.chat.tabs.DevSettingStore
import app.chat.tabs.LongSaveTask
import app.core.AppRuntime
import app.job.JobExecutor
import com.linecorp.linelite.app.main.chat.ChatService
import com.linecorp.linelite.app.module.base.eventhub.EventHub
import com.linecorp.linelite.ui.android.listing.recycleritem.ChatTabPreset
import com.linecorp.linelite.ui.android.parseMidType
import app.rpc.result.ChatType

object ChatTabs {

    @JvmStatic
    fun getInstance(): ChatTabs = this

    @JvmField
    val chatCache = JobExecutor()

    /**
     * The new tab starts with an empty chat-id set, and the map assignment replaces any stored tab
     * that has the same id.
     */
    fun addChatTab(tabId: Long, title: String) {
        // Loading must come first: the `!!` on the next line expects the load to fill cachedOrder,
        // and throws otherwise.
        DevSetting.chatTabList.loadChatTabOrder()
        val chatTabOrder = DevSetting.chatTabList.cachedOrder!!
        chatTabOrder.chatTabIds.add(tabId)
        DevSetting.chatTabList.saveChatTabOrder()
        DevSetting.chatTabData.loadChatTabs()
        val chatTabs = DevSetting.chatTabData.cachedTabs!!
        chatTabs.chatTabs[tabId] = ChatTab(tabId, title, HashSet())
        DevSetting.chatTabData.saveChatTabs()
        // The event is posted after both saves, so listeners reading the stores see the new tab.
        AppRuntime.eventHub.post(EventHub.Category.UI, EventHub.Type.UI_chat_tab_list_updated, null)
    }

    /**
     * An id that is in neither store leaves both stores unchanged, but the update event is still
     * posted.
     */
    fun removeChatTab(tabId: Long) {
        DevSetting.chatTabList.loadChatTabOrder()
        val chatTabOrder = DevSetting.chatTabList.cachedOrder!!
        chatTabOrder.chatTabIds.remove(tabId)
        DevSetting.chatTabList.saveChatTabOrder()
        DevSetting.chatTabData.loadChatTabs()
        val chatTabs = DevSetting.chatTabData.cachedTabs!!
        chatTabs.chatTabs.remove(tabId)
        DevSetting.chatTabData.saveChatTabs()
        AppRuntime.eventHub.post(EventHub.Category.UI, EventHub.Type.UI_chat_tab_list_updated, null)
    }

    /**
     * Returns a copy of the stored id set, or an empty list when no tab has this id, so callers
     * can't change the cached tab.
     */
    fun getTabChatIds(tabId: Long): List<String> {
        DevSetting.chatTabData.loadChatTabs()
        val chatTabs = DevSetting.chatTabData.cachedTabs!!
        val chatTab = chatTabs.chatTabs[tabId]
        return chatTab?.chatIds?.toList() ?: ArrayList()
    }

    /**
     * Preset ids return early with their own rule; a preset with no case here, or an id that is
     * not a preset, falls through to the stored-tab lookup.
     */
    fun filterChatsByTab(tabId: Long): List<ChatDto2> {
        val chats = ChatService.instance.allChats
        val chatTabPreset = ChatTabPreset.fromId(tabId)
        if (chatTabPreset != null) {
            when (chatTabPreset) {
                // Returns the service's list itself, not a filtered copy.
                ChatTabPreset.ALL_CHATS -> return chats
                ChatTabPreset.FAVORITES -> return chats.filter {
                    // Only user and group chats can be favorites; rooms and other types are always
                    // left out.
                    when (parseMidType(it.chatId)) {
                        ChatType.USER -> ContactUtil.isFavorite(ContactUtil.contactRepository.getContact(it.chatId, null))
                        // A group counts by its chat's favorite timestamp, not by a contact flag.
                        ChatType.GROUP -> ChatHelper.isFavoriteById(it.chatId)
                        else -> false
                    }
                }.toList()
                ChatTabPreset.HIDDEN_CHATS -> return chats.filter {
                    ContactUtil.isHiddenMid(it.chatId)
                }.toList()
                ChatTabPreset.GROUP_CALLS -> return chats.filter {
                    parseMidType(it.chatId) == ChatType.GROUP
                }.toList()
                ChatTabPreset.OPEN_CHATS -> return chats.filter {
                    parseMidType(it.chatId) == ChatType.ROOM
                }.toList()
                else -> {}
            }
        }
        // The store is reloaded once per chat inside the filter; if no tab has this id, every chat
        // fails the test and the result is empty.
        return chats.filter {
            DevSetting.chatTabData.loadChatTabs()
            val chatTabs = DevSetting.chatTabData.cachedTabs!!
            val chatTab = chatTabs.chatTabs[tabId]
            chatTab?.chatIds?.let { chatIds ->
                it.chatId in chatIds
            } ?: false
        }.toList()
    }

    fun getCurrentChatTabId(): Long {
        return DevSetting.CURRENT_CHAT_TAB_ID.get()
    }

    /**
     * Copies the order into a new list so callers can edit it without touching the cached order.
     */
    fun getChatTabIds(): ArrayList<Long> {
        val tabIds = ArrayList<Long>()
        DevSetting.chatTabList.loadChatTabOrder()
        val order = DevSetting.chatTabList.cachedOrder!!
        tabIds.addAll(order.chatTabIds)
        return tabIds
    }

    fun getChatTabTitle(tabId: Long): String {
        // A preset's title, when it has one, wins over any stored name; a non-preset id with no
        // stored tab gets "UNKNOWN".
        val chatType = ChatTabPreset.fromId(tabId)
        chatType?.xlt?.let {
            return it
        }
        DevSetting.chatTabData.loadChatTabs()
        val chatTabs = DevSetting.chatTabData.cachedTabs!!
        val chatTab = chatTabs.chatTabs[tabId]
        return chatTab?.name ?: "UNKNOWN"
    }

    fun setCurrentChatTabId(tabId: Long) {
        val setting = DevSetting.CURRENT_CHAT_TAB_ID
        val cached = setting.cachedValue
        // Only persist (asynchronously) when the value actually changes
        if (cached == null || cached != tabId) {
            // The cached value is updated before the save is queued, so it already holds the new
            // id while the background write is pending.
            setting.cachedValue = tabId
            val store = DevSettingStore.shared
            store.executor.execute(LongSaveTask(store, setting.key, tabId))
        }
    }
}
