/*
 * Shows the chat list as a grid and keeps it current. Each refresh runs ChatListLoadTask on the
 * view model's executor with this fragment's event bus. The task's results come back as
 * ChatListLoadedEvent, ChatListUpdatedEvent or ChatListEmptyEvent, which are handled on the main
 * thread to switch between the list and the empty layout. Refreshes happen on resume, whenever the
 * event hub reports that an operation has ended, and after a chat is moved into a folder. A long
 * press builds an action menu whose items depend on the chat's state and on developer settings.
 * Listeners and the bus subscription exist only between onStart and onStop.
 */
package com.linecorp.inline.ui.android

import app.lite.main.core.service.Services
import app.lite.main.core.service.binding.ViewBinder
import app.lite.main.core.service.chat.ChatFolderManager
import app.lite.main.core.service.operation.ChatOperations
import app.chat.tabs.DevSetting
import app.lite.main.core.ui.base.util.DialogHelper
import app.lite.main.core.ui.mvvm.callback.ActionMenuItem
import app.lite.main.core.ui.mvvm.callback.ActivityCallback
import app.lite.main.core.ui.mvvm.common.DevChatMenuItem
import app.event.EventHubListener
import app.lite.main.core.ui.mvvm.viewmodel.ServiceLocator
import app.lite.main.core.ui.mvvm.viewmodel.impl.ChatListLoadTask
import app.lite.main.core.ui.mvvm.viewmodel.impl.ChatListLoadedEvent
import app.lite.main.core.ui.mvvm.viewmodel.impl.ChatListUpdatedEvent
import app.lite.main.core.ui.mvvm.viewmodel.impl.ChatListViewModel
import app.lite.main.core.ui.resource.Strings
import com.linecorp.linelite.ui.android.annotation.BindView
import app.lite.main.ui.view.binding.OnClick
import app.lite.main.ui.view.chatlist.ChatListAdapter
import app.lite.main.ui.view.chatlist.ChatListSpanSizeLookup
import app.lite.main.ui.view.chatlist.event.ChatItemClickEvent
import app.lite.main.ui.view.chatlist.event.ChatItemLongClickEvent
import app.lite.main.ui.view.decoration.TopLineHandler

import org.greenrobot.eventbus.ThreadMode

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.linecorp.linelite.R
import com.linecorp.linelite.app.main.chat.ChatService
import com.linecorp.linelite.app.module.android.mvvm.BaseFragment
import com.linecorp.linelite.app.module.base.eventhub.EventHub
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatListEmptyEvent
import com.linecorp.linelite.ui.android.chat.chatroom.ChatRoomActivity
import com.linecorp.linelite.ui.android.common.SingleFragmentActivity
import com.linecorp.linelite.ui.android.listing.AutoSpanGridLayoutManager
import com.linecorp.linelite.ui.android.registerIfNeeded
import com.linecorp.linelite.ui.android.widget.ActionBarMenuView

import constant.LiteColor
import constant.LiteThemeColor

import org.greenrobot.eventbus.Subscribe

import java.util.ArrayList

class MainFragment : BaseFragment() {
    val viewModel = ServiceLocator.getService(ChatListViewModel::class.java)
    /**
     * The category, type and payload are ignored, so any notification triggers a full reload. It
     * is registered only for App / App_talk_op_process_end in onStart.
     */
    val eventListener: EventHubListener =
        object : EventHubListener {
            override fun onEvent(category: EventHub.Category?, type: EventHub.Type?, event: Any?) {
                onOperationEnd("op process end")
            }
        }

    @BindView(R.id.tv_inline_title)
    lateinit var tvTitle: TextView

    @BindView(R.id.btn_inline_setting)
    lateinit var menuSetting: ActionBarMenuView

    @BindView(R.id.main_chatlist)
    lateinit var chatList: RecyclerView

    @BindView(R.id.main_layout_empty)
    lateinit var emptyLayout: View

    @BindView(R.id.main_btn_empty_add)
    lateinit var emptyButton: Button

    @BindView(R.id.main_tv_empty)
    lateinit var emptyMessage: TextView

    @BindView(R.id.main_top_line)
    lateinit var topLine: View

    /**
     * Both adapter and layoutManager are assigned in onCreateView. The event handlers that use
     * adapter are subscribed in onStart, which a fragment reaches after its view is created.
     */
    lateinit var adapter: ChatListAdapter
    lateinit var layoutManager: GridLayoutManager

    override fun handleCallback(obj: Any) {
    }

    fun refreshChats() {
        // The task returns nothing here. Its results are posted to eventBus() and reach the
        // @Subscribe handlers in this class.
        viewModel.executor.execute(ChatListLoadTask(viewModel, eventBus(), viewModel))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ChatListEmptyEvent) {
        // Ordinals 0 and 1 choose different message and button strings. The button's tag stores
        // the same string id as its label, so the button records which variant it shows. Any other
        // ordinal leaves the views unchanged.
        when (event.ordinal) {
            0 -> {
                DialogHelper.setVisible(emptyLayout)
                DialogHelper.setGone(chatList)
                emptyMessage.text = Strings.get(148)
                emptyButton.text = Strings.get(147)
                emptyButton.tag = 147
            }
            1 -> {
                DialogHelper.setVisible(emptyLayout)
                DialogHelper.setGone(chatList)
                emptyMessage.text = Strings.get(188)
                emptyButton.text = Strings.get(341)
                emptyButton.tag = 341
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onItemClick(event: ChatItemClickEvent) {
        ChatRoomActivity.open(activity, event.chatId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onItemLongClick(event: ChatItemLongClickEvent) {
        val chatId: String = event.chatId
        val actions: MutableList<ActionMenuItem> = ArrayList()

        // This item appears only for chats the view model treats as hideable. Its label and flag
        // follow the current state, so a chat that is hidden gets setHidden(chatId, false) and a
        // visible one gets true.
        if (viewModel.isHideable(chatId)) {
            if (ChatService.isHidden(chatId)) {
                actions.add(object : ActionMenuItem(Strings.get(100)) {
                    override fun run() {
                        viewModel.setHidden(chatId, false, ActivityCallback(activity))
                    }
                })
            } else {
                actions.add(object : ActionMenuItem(Strings.get(101)) {
                    override fun run() {
                        viewModel.setHidden(chatId, true, ActivityCallback(activity))
                    }
                })
            }
        }
        // This item is always added. leaveChat runs from the confirm dialog's listener rather than
        // directly from the menu.
        actions.add(object : ActionMenuItem(Strings.get(160)) {
            override fun run() {
                DialogHelper.showConfirm(
                    activity, Strings.get(70),
                    DialogInterface.OnClickListener({ _, _ ->
                        viewModel.leaveChat(chatId, activity)
                    })
                )
            }
        })
        // The folder item requires all three checks to pass: the developer flag must not force
        // folders off, the chat must be a candidate, and it must not already be in a folder.
        if (!DevSetting.FORCE_DISABLE_CHATLIST_OA_FOLDER.isEnabled()) {
            if (ChatFolderManager.isFolderCandidate(chatId)) {
                if (!ChatFolderManager.isInFolder(chatId)) {
                    actions.add(object : ActionMenuItem(Strings.get(326)) {
                        override fun run() {
                            ChatOperations.folder.moveChat(chatId)
                            // The list is reloaded right after the move. The name argument is not
                            // used by onOperationEnd.
                            onOperationEnd(name)
                        }
                    })
                }
            }
        }
        if (DevSetting.DEVELOPER_DEBUG.isEnabled()) {
            actions.add(DevChatMenuItem("[DEV] Chat Info", activity, chatId))
            actions.add(DevChatMenuItem("[DEV] Open FileStore", activity, chatId))
            actions.add(DevChatMenuItem("[DEV] Open CacheStore", activity, chatId))
        }
        // The list is spread into varargs, so the menu shows the items in the order they were
        // added.
        DialogHelper.showActionMenu(activity, *actions.toTypedArray())
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_inline_main, container, false)
        ViewBinder.bind(this, view)

        tvTitle.text = "inLINE"
        menuSetting.ivIcon.setImageResource(R.drawable.notab_top_ic_setting)

        adapter = ChatListAdapter()
        adapter.setGridMode(true)

        layoutManager = AutoSpanGridLayoutManager(activity, 0, 2)
        // The span lookup needs both the layout manager and the adapter, so it is set only after
        // both exist.
        layoutManager.spanSizeLookup = ChatListSpanSizeLookup(layoutManager, adapter)
        chatList.layoutManager = layoutManager
        chatList.adapter = adapter

        chatList.addOnScrollListener(TopLineHandler(topLine))

        LiteColor.FG1.apply(tvTitle)

        LiteThemeColor.BG1.applyBg(view)
        LiteThemeColor.BG2.applyBg(topLine)

        return view
    }

    /**
     * Reloading on every resume makes changes made in other screens, such as a chat room or
     * settings, show up when this fragment returns.
     */
    override fun onResume() {
        super.onResume()
        refreshChats()
    }

    @OnClick(R.id.btn_inline_setting)
    fun onClickSetting() {
        SingleFragmentActivity.start(context, SettingsFragment())
    }

    override fun onStart() {
        super.onStart()
        viewModel.addListener(this)

        Services.getEventHub().addListener(EventHub.Category.App, EventHub.Type.App_talk_op_process_end, eventListener)
        eventBus().registerIfNeeded(this)
    }

    /**
     * Always returning false means this fragment never handles a back press itself.
     */
    override fun canGoBack(): Boolean {
        return false
    }

    override fun onStop() {
        super.onStop()
        viewModel.removeListener(this)

        Services.getEventHub().removeListener(EventHub.Category.App, EventHub.Type.App_talk_op_process_end, eventListener)
        // This mirrors onStart, so nothing stays registered once the fragment stops.
        eventBus().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ChatListLoadedEvent) {
        // Loaded and updated events are handled the same way: show the list, hide the empty layout
        // and replace every adapter item.
        DialogHelper.setVisible(chatList)
        DialogHelper.setGone(emptyLayout)

        adapter.setItems(event.chats)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ChatListUpdatedEvent) {
        DialogHelper.setVisible(chatList)
        DialogHelper.setGone(emptyLayout)

        adapter.setItems(event.chats)
    }

    /**
     * The name is ignored, and every call reloads the whole list.
     */
    private fun onOperationEnd(name: String) {
        refreshChats()
    }
}
