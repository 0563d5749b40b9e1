/*
 * Shows the chat list inside a chat room, with an optional strip of chat tabs above it, and keeps
 * both up to date through eventBus. onResume asks ChatListViewModel to load the chats of one tab
 * id, and the result comes back as a ChatListInChatRoomItemsEvent that replaces the adapter's
 * rows. Row clicks, tab clicks and tab long-press keys also arrive as events and are handled on
 * the main thread. The fragment subscribes in onStart and unsubscribes in onStop, so events reach
 * it only in that window. Whether the tab strip is used at all depends on
 * DevSetting.ENABLE_PROTO_CHAT_TABS.
 */
package com.linecorp.linelite.ui.android.chat.chatlist

import org.greenrobot.eventbus.ThreadMode
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.linecorp.linelite.R
import app.core.AppRuntime
import app.chat.api.ChatTabs
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import app.chat.tabs.DevSetting
import com.linecorp.linelite.app.module.android.mvvm.BaseFragment
import app.ui.bitmap.UiUtil
import com.linecorp.linelite.app.module.base.eventhub.EventHub
import app.viewmodel.ViewModelRegistry
import app.viewmodel.task.ChatListInChatRoomItemsEvent
import app.viewmodel.task.ChatListViewModel
import app.viewmodel.task.ChatTabsPresenter
import app.util.LoadingErrorListener
import app.util.NamedRunnable
import app.res.Localization
import app.list.adapter.ItemAdapter
import app.ui.listitem.ChatIdHolder
import app.ui.listitem.IdWrapper
import app.ui.listitem.ViewKey
import app.annotations.FieldViewId
import com.linecorp.linelite.ui.android.common.SingleFragmentActivity
import com.linecorp.linelite.ui.android.listing.AutoSpanGridLayoutManager
import com.linecorp.linelite.ui.android.listing.recycleritem.ChatTabPreset
import com.linecorp.linelite.ui.android.registerListenerIfAbsent
import com.linecorp.linelite.ui.android.widget.ChatTabsView
import org.greenrobot.eventbus.Subscribe

class ChatListInChatRoomFragment : BaseFragment() {
    @FieldViewId(R.id.listview)
     lateinit var recyclerView: RecyclerView
    @FieldViewId(R.id.chat_tabs_view)
     lateinit var chatTabs: ChatTabsView
         private lateinit var adapter: ItemAdapter
    private lateinit var layoutManager: AutoSpanGridLayoutManager
    /**
     * Taken from ViewModelRegistry when the fragment object is built, before any view exists.
     */
    private var chatListViewModel: ChatListViewModel = ViewModelRegistry.instance.getViewModel(ChatListViewModel::class.java)
    val chatTabsPresenter: ChatTabsPresenter = ViewModelRegistry.instance.getViewModel(ChatTabsPresenter::class.java)

    override fun onResult(obj: Any) {

    }

    override fun canPop() = false
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_chatlist_in_chatroom, container, false)
        // The lateinit fields marked @FieldViewId are used right below, and Kotlin throws
        // UninitializedPropertyAccessException if they are read while still unset.
        injectViewIds(this, view)
        injectClickListeners(this , view)
        injectViewIdArrays(this , view)

        adapter = ItemAdapter()
        layoutManager = AutoSpanGridLayoutManager(activity, 0, 2)
        // Stable ids must be set before the adapter is attached, because RecyclerView refuses the
        // change once the adapter has observers.
        adapter.setHasStableIds(true)
        recyclerView.setLayoutManager(layoutManager)
        recyclerView.setAdapter(adapter)

        chatTabs.type = ChatTabsView.Type.IN_CHATROOM

        // The settings button is always hidden here, and the whole tab strip is also hidden when
        // the tabs flag is off.
        UiUtil.hideAll(chatTabs.btnSetting)
        if (!DevSetting.ENABLE_PROTO_CHAT_TABS.get()) {
            UiUtil.hideAll(chatTabs)
        }
        return view
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ChatListInChatRoomItemsEvent) {
        adapter.setItems(event.items)
    }

    override fun onResume() {
        super.onResume()
        // With tabs on, the stored current tab is reloaded; with tabs off, the ALL preset is
        // always used, so a stored tab id cannot filter a list whose tabs are hidden.
        if (DevSetting.ENABLE_PROTO_CHAT_TABS.get()) {
            chatListViewModel.loadTabChats(eventBus, ChatTabs.getCurrentChatTabId())
        } else {
            chatListViewModel.loadTabChats(eventBus, ChatTabPreset.ALL.tabId)
        }
        chatTabsPresenter.loadChatTabs(false)
    }

    override fun onStart() {
        super.onStart()
        // Registration happens here, before onResume starts the load, so a load result can find a
        // subscriber.
        chatListViewModel.addListener(this)
        chatTabsPresenter.addListener(this)
        registerListenerIfAbsent(eventBus, this)
    }

    override fun onStop() {
        super.onStop()
        chatTabsPresenter.removeListener(this)
        chatListViewModel.removeListener(this)
        eventBus.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ChatIdHolder) {
        // Forwards the clicked chat id on the app-wide EventHub, then redraws every row 200 ms
        // later, because the adapter is not told which row changed.
        AppRuntime.eventHub.post(
            EventHub.Category.UI, EventHub.Type.UI_sidebar_chat_list_click, event.chatId)

        UiUtil.runOnMainThreadDelayed(object : Runnable {
            override fun run() {
                adapter.notifyDataSetChanged()
            }
        }, 200)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: IdWrapper) {
        // The tab id is stored first, so a later onResume reloads the same tab.
        ChatTabs.setCurrentChatTabId(event.value)
        chatListViewModel.loadTabChats(eventBus, event.value)
        chatTabs.refreshTabState()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ViewKey) {
        // The key is a tab id, and the ALL preset gets no menu. For example, a preset tab offers
        // [mark read, Hide] and a custom tab offers [mark read, Edit, Delete].
        if (ChatTabPreset.ALL.tabId == event.key) {
            return
        }
        class MarkReadOption(name: String?): NamedRunnable(name) {
            override fun run() {
                // Collects the ids of the chats that ChatTabs assigns to this tab into an
                // ArrayList; context!! throws if the fragment is detached when the option is
                // chosen.
                chatListViewModel.markChatsRead(
                    ArrayList(ChatTabs.filterChatsByTab(event.key).map { it.chatId }.toList()),
                    object : LoadingErrorListener(context!!) {
                        override fun onSuccess(result: Any?) {

                        }
                    }
                )}
        }
        class EditOption(name: String?): NamedRunnable(name) {
            override fun run() {
                SingleFragmentActivity.start(context, ChatTabEditFragment.newInstance(event.key))
            }
        }
        class HideOption(name: String?): NamedRunnable(name) {
            override fun run() {
                UiUtil.askOkCancelShort(context, "Hide tab?", object : Runnable {
                    override fun run() {
                        // The current tab is reset to ALL before the tab is removed, so the stored
                        // id never names a removed tab.
                        ChatTabs.setCurrentChatTabId(ChatTabPreset.ALL.tabId)
                        ChatTabs.removeChatTab(event.key)
                    }
                })
            }
        }
        class DeleteOption(name: String?): NamedRunnable(name) {
            override fun run() {
                UiUtil.askOkCancelShort(context, "Delete tab?", object : Runnable {
                    override fun run() {
                        // Uses the same order as Hide: reset the current tab to ALL, then remove
                        // the tab.
                        ChatTabs.setCurrentChatTabId(ChatTabPreset.ALL.tabId)
                        ChatTabs.removeChatTab(event.key)
                    }
                })
            }
        }

        // The mark-read entry is always first; its label comes from Localization.
        val options = mutableListOf<NamedRunnable>(MarkReadOption(Localization.getMessage(355)))
        if (ChatTabPreset.findPreset(event.key) != null) {
            options.add(HideOption("Hide"))
        } else {
            options.add(EditOption("Edit"))
            options.add(DeleteOption("Delete"))
        }
        // The spread operator passes the list as the vararg of option runnables.
        UiUtil.showOptionDialog(context, *options.toTypedArray())
    }
}
