package com.linecorp.linelite.ui.android.chat.chatlist

import app.chat.api.ChatTabs
import app.chat.tabs.DevSetting
import app.core.AppRuntime
import app.ui.dialog.SelectionSet
import app.ui.dialog.StringConsumer
import com.linecorp.linelite.app.module.base.eventhub.EventHub

/**
 * The chats of one custom tab: the chat list with the tab's chats checked. Each check or uncheck
 * is stored in the tab at once.
 */
object ChatTabEditFragment {

    @JvmStatic
    fun newInstance(tabId: Long): SelectableChatListFragment {
        val selection = SelectionSet()
        selection.keys.addAll(ChatTabs.getTabChatIds(tabId))
        selection.listener = TabChatToggle(tabId, selection)
        val fragment = SelectableChatListFragment()
        fragment.chatSelection = selection
        return fragment
    }

    /** Writes one toggled chat into the tab's stored chat ids and tells the tab views. */
    class TabChatToggle(val tabId: Long, val selection: SelectionSet) : StringConsumer {
        override fun accept(string: String) {
            DevSetting.chatTabData.loadChatTabs()
            val chatTab = DevSetting.chatTabData.cachedTabs!!.chatTabs[tabId] ?: return
            if (selection.isSelected(string)) {
                chatTab.chatIds.add(string)
            } else {
                chatTab.chatIds.remove(string)
            }
            DevSetting.chatTabData.saveChatTabs()
            AppRuntime.eventHub.post(EventHub.Category.UI, EventHub.Type.UI_chat_tab_list_updated, null)
        }
    }
}
