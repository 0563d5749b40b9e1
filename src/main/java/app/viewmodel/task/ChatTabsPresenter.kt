/*
 * Builds the chat tab bar's items on a background job and delivers them over the presenter's own
 * EventBus. Each listener is registered on that bus when added and unregistered when removed. The
 * list starts with the ALL preset tab, then one tab per id from ChatTabs in that order, with an
 * optional add item last.
 */
package app.viewmodel.task

import app.chat.api.ChatTabs
import org.greenrobot.eventbus.EventBus
import app.job.JobTask
import app.list.adapter.ItemBinder
import app.ui.listitem.ChatTabAddItem
import app.ui.listitem.ChatTabItem
import app.viewmodel.ViewModelListener
import app.viewmodel.ViewModelStore
import com.linecorp.linelite.ui.android.listing.recycleritem.ChatTabPreset
import com.linecorp.linelite.ui.android.registerListenerIfAbsent

class ChatTabsPresenter : ViewModelStore() {

    val eventBus = EventBus()

    override fun addListener(view: ViewModelListener) {
        super.addListener(view)
        eventBus.registerListenerIfAbsent(view)
    }

    override fun removeListener(view: ViewModelListener) {
        super.removeListener(view)
        eventBus.unregister(view)
    }

    fun loadChatTabs(showAddItem: Boolean) {

        // Runs on lock's default queue, and the result reaches views only as a ChatTabsItemsEvent.
        // Example: ids [3, 5] with current tab 5 give ALL, 3, 5 (selected), then the add item.
        lock.submitDefault(object : JobTask(this) {
            override fun doJob() {

                val listItems = ArrayList<ItemBinder<*>>()
                listItems.add(ChatTabItem(eventBus, ChatTabPreset.ALL.tabId))

                for (chatTabId in ChatTabs.getInstance().getChatTabIds()) {
                    listItems.add(ChatTabItem(eventBus, chatTabId.toLong()))
                }
                val selectedTabId = ChatTabs.getInstance().getCurrentChatTabId()
                listItems.forEach { listItem ->
                    if (listItem is ChatTabItem) {
                        listItem.selected = selectedTabId == listItem.tabId
                    }
                }

                if (showAddItem) {
                    listItems.add(ChatTabAddItem(eventBus))
                }
                eventBus.post(ChatTabsItemsEvent(listItems))
            }
        })

    }

}
