package com.linecorp.linelite.ui.android.chat.chatlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.api.ChatTabs
import app.chat.tabaction.ChatTabsCreateListener
import app.core.AppRuntime
import app.event.EventHubListener
import app.list.adapter.ChatOrderCallback
import app.list.adapter.ItemAdapter
import app.list.adapter.ItemBinder
import app.ui.bitmap.UiUtil
import app.ui.listitem.ChatTabAddItem
import app.ui.listitem.ChatTabClickEvent
import app.ui.listitem.ChatTabEditItem
import app.ui.listitem.PlaceholderItemZero
import app.ui.listitem.ViewHolderEntry
import app.ui.listitem.ViewKey
import app.util.NamedRunnable
import com.linecorp.linelite.app.module.android.mvvm.BaseFragment
import com.linecorp.linelite.app.module.base.eventhub.EventHub
import com.linecorp.linelite.ui.android.common.SingleFragmentActivity
import com.linecorp.linelite.ui.android.listing.recycleritem.ChatTabPreset
import com.linecorp.linelite.ui.android.registerListenerIfAbsent
import constant.LiteThemeColor
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Chat tab settings: the tabs in their stored order, dragged by their handle to reorder
 * (ChatOrderCallback saves the order), a click opens a custom tab's chats, a long press removes a
 * tab, and the last row adds one.
 */
class ChatTabsEditFragment : BaseFragment() {
    private val adapter = ItemAdapter()
    private lateinit var itemTouchHelper: ItemTouchHelper

    // Any change of the tab list, from here or elsewhere, rebuilds the rows on the main thread.
    private val tabListListener = object : EventHubListener {
        override fun onEvent(category: EventHub.Category, type: EventHub.Type, o: Any?) {
            UiUtil.runOnMainThread { refreshTabs() }
        }
    }

    override fun onResult(obj: Any) {
    }

    override fun canPop(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val listView = RecyclerView(activity)
        listView.layoutManager = LinearLayoutManager(activity)
        adapter.setHasStableIds(true)
        listView.adapter = adapter
        itemTouchHelper = ItemTouchHelper(ChatOrderCallback(adapter))
        itemTouchHelper.attachToRecyclerView(listView)
        LiteThemeColor.BG1.applyBg(listView)
        return listView
    }

    override fun onStart() {
        super.onStart()
        getEventBus().registerListenerIfAbsent(this)
        AppRuntime.eventHub.register(EventHub.Category.UI, EventHub.Type.UI_chat_tab_list_updated, tabListListener)
        refreshTabs()
    }

    override fun onStop() {
        super.onStop()
        AppRuntime.eventHub.unregister(EventHub.Category.UI, EventHub.Type.UI_chat_tab_list_updated, tabListListener)
        getEventBus().unregister(this)
    }

    /** Rebuilds the rows from the stored tab order; the add row stays last. */
    fun refreshTabs() {
        val items = ArrayList<ItemBinder<*>>()
        for (tabId in ChatTabs.getChatTabIds()) {
            items.add(ChatTabEditItem(getEventBus(), tabId))
        }
        items.add(ChatTabAddItem(getEventBus()))
        adapter.setItems(items)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ChatTabClickEvent) {
        // Preset tabs are filled by their rule; only custom tabs have chats to pick.
        if (ChatTabPreset.fromId(event.tabId) == null) {
            SingleFragmentActivity.start(context, ChatTabEditFragment.newInstance(event.tabId))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ViewHolderEntry) {
        itemTouchHelper.startDrag(event.viewHolder)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ViewKey) {
        // ALL is the fallback tab and is never removed.
        if (event.key == ChatTabPreset.ALL.tabId) {
            return
        }
        UiUtil.askOkCancelShort(context, "Delete tab?", Runnable {
            if (ChatTabs.getCurrentChatTabId() == event.key) {
                ChatTabs.setCurrentChatTabId(ChatTabPreset.ALL.tabId)
            }
            ChatTabs.removeChatTab(event.key)
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PlaceholderItemZero) {
        // The presets not shown as tabs yet can be added back; a custom tab asks for its name.
        val options = ArrayList<NamedRunnable>()
        val existingTabIds = ChatTabs.getChatTabIds()
        for (preset in ChatTabPreset.values()) {
            if (preset.tabId != ChatTabPreset.ALL.tabId && !existingTabIds.contains(preset.tabId)) {
                options.add(LiteMainFragment.AddPresetTabItem(preset, "Add : " + preset.xlt))
            }
        }
        options.add(object : NamedRunnable("Add Custom Tab") {
            override fun run() {
                UiUtil.startPromptActivityDefault(context, "Add Custom Chat Tab", "", "Tab name", ChatTabsCreateListener(this@ChatTabsEditFragment))
            }
        })
        UiUtil.showOptionDialog(context, *options.toTypedArray())
    }
}
