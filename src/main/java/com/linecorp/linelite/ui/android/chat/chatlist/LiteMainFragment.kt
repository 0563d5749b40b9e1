/*
 * Runs the main chat list screen: a RecyclerView grid filled from ChatListViewModel, an
 * empty-state panel, and option dialogs for chats and chat tabs. refreshChatList queues a
 * refresher or a tab update, and the results come back as ChatListItemsEvent or ChatListEmptyEvent
 * on eventBus, where the @Subscribe handlers switch between the list and the empty panel. Clicks
 * and long-clicks on list items also arrive as eventBus events. Each long-click handler collects
 * NamedRunnable options in order and shows them with UiUtil.showOptionDialog. onStart registers
 * the fragment with both view models, three EventHub listeners and eventBus, and onStop undoes
 * each of these.
 */
package com.linecorp.linelite.ui.android.chat.chatlist

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.annotations.FieldViewId
import app.callback.PickerLauncher
import app.chat.api.ChatTabs
import app.chat.api.ChatTitles
import app.chat.api.formatResource
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import app.chat.contact.ContactCache
import app.chat.contact.ContactRefresher
import app.chat.contact.ContactUtil
import app.chat.group.util.ChatHelper
import app.chat.tabaction.ChatReadRunnable
import app.chat.tabaction.MainFragmentCreateListener
import app.server.config.ServerConfigLimits
import app.dialog.ProfilePopupDialog
import app.core.AppRuntime
import app.event.DebugEventTask as DebugChatItem
import app.event.EventHubListener
import app.list.adapter.SpanSizeLookup as ChatListSpanSizeLookup
import app.list.adapter.ItemAdapter
import app.prefs.PrefKeys
import app.res.Localization
import app.rpc.result.ChatType
import app.chat.tabs.DevSetting
import app.ui.bitmap.UiUtil
import app.ui.dialog.TopLineScrollListener
import app.ui.listitem.ChatIdHolder
import app.ui.listitem.ChatIdListEvent
import app.ui.listitem.ChatIdsEvent
import app.ui.listitem.ChatIdEvent as ChatLongClickEvent
import app.ui.listitem.ChatTabClickEvent
import app.ui.listitem.ChatTabLongClickEvent
import app.ui.listitem.ChatTabSettingClickEvent
import app.ui.listitem.ChatTabSettingLongClickEvent
import app.ui.listitem.KeepChatClickEvent
import app.ui.listitem.PlaceholderItemZero
import app.util.LoadingErrorListener
import app.util.NamedRunnable
import app.viewmodel.ViewModelRegistry
import app.viewmodel.task.ChatListItemsEvent
import app.viewmodel.task.ChatListRefresher
import app.viewmodel.task.ChatListViewModel
import app.viewmodel.task.ChatTabsPresenter
import app.viewmodel.task.ChatListTask as OaFolderChatListRefresher
import app.viewmodel.task.RemoveChatListTask
import com.linecorp.linelite.R
import com.linecorp.linelite.app.main.chat.ChatService
import com.linecorp.linelite.app.module.android.mvvm.BaseFragment
import com.linecorp.linelite.app.module.base.eventhub.EventHub
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatListEmptyEvent
import com.linecorp.linelite.ui.android.addfriends.AddFriendsActivity
import com.linecorp.linelite.ui.android.chat.chatroom.ChatRoomActivity
import com.linecorp.linelite.ui.android.common.SingleFragmentActivity
import com.linecorp.linelite.ui.android.group.CreateGroupActivity
import com.linecorp.linelite.ui.android.listing.AutoSpanGridLayoutManager
import com.linecorp.linelite.ui.android.listing.recycleritem.ChatTabPreset
import com.linecorp.linelite.ui.android.main.ProfilePopupManager
import com.linecorp.linelite.ui.android.parseMidType
import com.linecorp.linelite.ui.android.registerListenerIfAbsent
import constant.LiteThemeColor
import java.util.ArrayList

class LiteMainFragment : BaseFragment(), View.OnClickListener {

    @FieldViewId(R.id.main_chatlist)
    lateinit var chatList: RecyclerView
    @FieldViewId(R.id.main_layout_empty)
    lateinit var emptyLayout: View
    @FieldViewId(R.id.main_btn_empty_add)
    lateinit var emptyButton: Button
    @FieldViewId(R.id.main_tv_empty)
    lateinit var emptyMessage: TextView
    @FieldViewId(R.id.main_tv_op_sync_progress)
    lateinit var tvOpSyncProgress: TextView
    @FieldViewId(R.id.main_top_line)
    lateinit var topLine: View

    /**
     * Both view models are looked up once in init, before any view exists. They are only used by
     * handlers and listeners that are registered in onStart.
     */
    val chatListViewModel: ChatListViewModel
    val tabController: ChatTabsPresenter
    /**
     * Created in onCreateView. The ChatListItemsEvent handler writes into adapter, so the view
     * must exist before that event is delivered.
     */
    lateinit var adapter: ItemAdapter
    lateinit var layoutManager: GridLayoutManager

    val syncProgressView: TextView
        get() = tvOpSyncProgress

    /**
     * Registered for both the fetch-continue and process-continue types. EventHub may call it off
     * the main thread, so the label update is posted with runOnMainThread. It does nothing unless
     * DEVELOPER_DEBUG is set, and then shows the two stored revisions, for example "Sync..
     * fetch=120, process=118".
     */
    val fetchProgressListener: EventHubListener = object : EventHubListener {
        override fun onEvent(category: EventHub.Category, type: EventHub.Type, o: Any?) {
            if (DevSetting.DEVELOPER_DEBUG.get()) {
                UiUtil.runOnMainThread {
                    UiUtil.showAll(syncProgressView)
                    syncProgressView.text = "Sync.. " +
                        "fetch=${PrefKeys.lastFetchOperationRevisionIdV8.value}, process=${PrefKeys.lastProcessedOpRevision.value}"
                }
            }
        }
    }

    /**
     * Only the hiding of the debug label depends on DEVELOPER_DEBUG. The list is refreshed after
     * every process-end event, on whatever thread EventHub delivers it.
     */
    val processEndListener: EventHubListener = object : EventHubListener {
        override fun onEvent(category: EventHub.Category, type: EventHub.Type, o: Any?) {
            if (DevSetting.DEVELOPER_DEBUG.get()) {
                UiUtil.runOnMainThread { UiUtil.hideAll(syncProgressView) }
            }

            refreshChatList()
        }
    }

    init {
        chatListViewModel = ViewModelRegistry.instance.getViewModel(ChatListViewModel::class.java)
        tabController = ViewModelRegistry.instance.getViewModel(ChatTabsPresenter::class.java)
    }

    /**
     * With proto chat tabs the list is built for the current tab and the folder refreshers are
     * skipped. Otherwise a refresher is queued on chatListViewModel.lock, and OA chats are grouped
     * unless the folder is force-disabled.
     */
    fun refreshChatList() {
        if (DevSetting.ENABLE_PROTO_CHAT_TABS.get()) {
            // eventBus is passed along so the built list comes back through this fragment's
            // subscribers. The method returns here, so the OA folder flag has no effect while
            // proto tabs are on.
            chatListViewModel.updateTabList(eventBus, ChatTabs.getCurrentChatTabId())
            return
        }

        // Both flags are read on every call, so changing a DevSetting takes effect at the next
        // refresh without recreating the fragment.
        if (DevSetting.FORCE_DISABLE_CHATLIST_OA_FOLDER.get()) {
            chatListViewModel.lock.execute(ChatListRefresher(chatListViewModel, eventBus, chatListViewModel))
        } else {
            chatListViewModel.lock.execute(OaFolderChatListRefresher(chatListViewModel, eventBus, chatListViewModel))
        }
    }

    override fun onClick(v: View) {
        // The empty-state button's tag is set by the ChatListEmptyEvent handler. 375 opens
        // AddFriends, 151 opens the picker with inviteCallback, and a missing or other tag does
        // nothing. The boxed Int tag compares by equals, so == works on the Any? value.
        if (v.id == R.id.main_btn_empty_add) {
            val tag = v.tag
            if (tag == 375) {
                startActivity(AddFriendsActivity.createIntent(activity))
            } else if (tag == 151) {
                PickerLauncher.instance.startPicker(activity, inviteCallback)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_lite_main, container, false)
        // Injection must run first, because everything below uses chatList, topLine and
        // emptyButton.
        injectViewIds(this, view)
        injectClickListeners(this, view)
        injectViewIdArrays(this, view)

        adapter = ItemAdapter()
        // Stable ids need ItemAdapter to return a distinct getItemId for each item, or
        // RecyclerView will mix up item animations and view reuse.
        adapter.setHasStableIds(true)

        layoutManager = AutoSpanGridLayoutManager(activity, 0, 2)
        // The span lookup is built from this same adapter, so changing the adapter also means
        // rebuilding the lookup.
        layoutManager.setSpanSizeLookup(ChatListSpanSizeLookup(layoutManager, adapter))
        chatList.layoutManager = layoutManager
        chatList.adapter = adapter
        chatList.addOnScrollListener(TopLineScrollListener(topLine))

        UiUtil.setOnClickListeners(this, emptyButton)

        LiteThemeColor.BG1.applyBg(view)
        LiteThemeColor.BG2.applyBg(topLine)

        return view
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ChatIdHolder) {
        if (ChatHelper.isInvitedGroup(event.chatId)) {
            ProfilePopupDialog(activity, ProfilePopupManager.Caller.CHAT_LIST, event.chatId).show()
        } else {
            ChatRoomActivity.start(activity, event.chatId)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onItemClick(event: KeepChatClickEvent) {
        ChatRoomActivity.start(activity, event.chatId)
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the screen becomes visible. onStart has already registered on eventBus by
        // then, so the results of this refresh are received.
        refreshChatList()
    }

    override fun onStart() {
        super.onStart()

        chatListViewModel.addListener(this)
        tabController.addListener(this)

        AppRuntime.eventHub.register(EventHub.Category.App, EventHub.Type.App_talk_op_fetch_continue, fetchProgressListener)
        AppRuntime.eventHub.register(EventHub.Category.App, EventHub.Type.App_talk_op_process_continue, fetchProgressListener)
        AppRuntime.eventHub.register(EventHub.Category.App, EventHub.Type.App_talk_op_process_end, processEndListener)

        // registerListenerIfAbsent skips a second registration, which greenrobot EventBus would
        // otherwise reject with an exception.
        eventBus.registerListenerIfAbsent(this)
    }

    override fun onStop() {
        // Each registration from onStart is removed here, so no event reaches the fragment while
        // it is stopped.
        super.onStop()

        tabController.removeListener(this)
        chatListViewModel.removeListener(this)

        AppRuntime.eventHub.unregister(EventHub.Category.App, EventHub.Type.App_talk_op_fetch_continue, fetchProgressListener)
        AppRuntime.eventHub.unregister(EventHub.Category.App, EventHub.Type.App_talk_op_process_continue, fetchProgressListener)
        AppRuntime.eventHub.unregister(EventHub.Category.App, EventHub.Type.App_talk_op_process_end, processEndListener)

        eventBus.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ChatLongClickEvent) {
        val chatId = event.chatId
        // Options appear in the dialog in the order they are added below.
        val longClickOptions = ArrayList<NamedRunnable>()

        // Notification toggle is hidden for unknown contacts and for groups without a name
        val type = chatId?.let { parseMidType(it) }
        // A null chatId gives a null type, which counts as valid, so the notification toggle is
        // still offered. For ordinal 0 the chat is invalid when it is not in ContactCache or is in
        // failedContacts; for ordinal 2 it is invalid when ChatHelper reports no group name.
        val isInvalid = if (type == null) false else when (type.ordinal) {
            0 -> ContactCache.getInstance().get(chatId, null) == null || ContactRefresher.instance.failedContacts.contains(chatId)
            2 -> !ChatHelper.hasGroupName(chatId)
            else -> false
        }

        if (!isInvalid) {
            // The label follows the current state: a chat with notifications on gets the option
            // that sets the flag to false, and one with notifications off gets the option that
            // sets it to true.
            if (ChatService.isNotificationOn(chatId)) {
                longClickOptions.add(object : NamedRunnable(Localization.getMessage(102)) {
                    override fun run() {
                        chatListViewModel.setChatFlag(chatId, false, LoadingErrorListener(activity))
                    }
                })
            } else {
                longClickOptions.add(object : NamedRunnable(Localization.getMessage(103)) {
                    override fun run() {
                        chatListViewModel.setChatFlag(chatId, true, LoadingErrorListener(activity))
                    }
                })
            }
        }

        // Always added. It asks for confirmation with message 72, and ChatReadRunnable runs only
        // after OK.
        longClickOptions.add(object : NamedRunnable(Localization.getMessage(165)) {
            override fun run() {
                UiUtil.askOkCancelShort(activity, Localization.getMessage(72), ChatReadRunnable(this@LiteMainFragment, chatId))
            }
        })

        // The OA folder option exists only while the folder is enabled and the chat is a hidden
        // mid. The two fixed ids compared below, one for beta builds and one otherwise, never get
        // it.
        if (!DevSetting.FORCE_DISABLE_CHATLIST_OA_FOLDER.get()) {
            val inOaFolder = ContactUtil.isHiddenMid(chatId)

            if (inOaFolder) {
                val isForcedMid = if (DevSetting.isBeta()) {
                    "ud20c9d710bc7e6ec626496eef4792da5" == chatId
                } else {
                    "u085311ecd9e3e3d74ae4c9f5437cbcb5" == chatId
                }

                if (!isForcedMid) {
                    longClickOptions.add(object : NamedRunnable(Localization.getMessage(699)) {
                        override fun run() {
                            // The id is removed from excludeOaFolderMids and the list is refreshed
                            // right away, so the regrouping shows without waiting for another
                            // event.
                            PrefKeys.excludeOaFolderMids.remove(chatId)
                            refreshChatList()
                        }
                    })
                }
            }
        }

        if (DevSetting.DEVELOPER_DEBUG.get()) {
            longClickOptions.add(DebugChatItem("[DEV] Chat Info", activity, chatId))
            longClickOptions.add(DebugChatItem("[DEV] Chat Info Update", activity, chatId))
            longClickOptions.add(DebugChatItem("[DEV] Open FileStore", activity, chatId))
            longClickOptions.add(DebugChatItem("[DEV] Open CacheStore", activity, chatId))
            // The Contact Info entry is added only for USER chats.
            if (parseMidType(chatId) == ChatType.USER) {
                longClickOptions.add(DebugChatItem("[DEV] Contact Info", activity, chatId))
            }
        }

        UiUtil.showOptionDialog(activity, *longClickOptions.toTypedArray())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ChatIdListEvent) {
        activity.startActivity(Intent(activity, OAChatListActivity::class.java))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ChatIdsEvent) {
        val chatIds = event.chatIds
        val longClickOptions = ArrayList<NamedRunnable>()

        longClickOptions.add(object : NamedRunnable(Localization.getMessage(355)) {
            override fun run() {
                chatListViewModel.markChatsRead(chatIds, object : LoadingErrorListener(activity) {
                    override fun onSuccess(result: Any?) {
                        // The list refreshes only when marking as read succeeds. Failures go to
                        // LoadingErrorListener.
                        refreshChatList()
                    }
                })
            }
        })

        // The turn-on option appears only when every selected chat is off. A mixed selection, say
        // two off and one on, gets the option that sets all three to false.
        if (ChatService.isAllNotificationOff(chatIds)) {
            longClickOptions.add(object : NamedRunnable(Localization.getMessage(359)) {
                override fun run() {
                    chatListViewModel.setChatsFlag(chatIds, true, LoadingErrorListener(activity))
                }
            })
        } else {
            longClickOptions.add(object : NamedRunnable(Localization.getMessage(358)) {
                override fun run() {
                    chatListViewModel.setChatsFlag(chatIds, false, LoadingErrorListener(activity))
                }
            })
        }

        longClickOptions.add(ConfirmLeaveItem(this, event, Localization.getMessage(357)))

        UiUtil.showOptionDialog(activity, *longClickOptions.toTypedArray())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ChatListEmptyEvent) {
        // Ordinal 0 offers the picker (tag 151) and ordinal 1 offers Add Friends (tag 375). Each
        // button tag equals the id of its label, which is how onClick tells the two apart. Any
        // other ordinal leaves the views unchanged.
        when (event.ordinal) {
            0 -> {
                UiUtil.showAll(emptyLayout)
                UiUtil.hideAll(chatList)
                emptyMessage.setText(Localization.getMessage(152))
                emptyButton.setText(Localization.getMessage(151))
                emptyButton.setTag(151)
            }

            1 -> {
                UiUtil.showAll(emptyLayout)
                UiUtil.hideAll(chatList)
                emptyMessage.setText(Localization.getMessage(193))
                emptyButton.setText(Localization.getMessage(375))
                emptyButton.setTag(375)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ChatListItemsEvent) {
        // The list is shown again and its items replaced, undoing any empty state set earlier.
        UiUtil.showAll(chatList)
        UiUtil.hideAll(emptyLayout)
        adapter.setItems(event.items)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ChatTabClickEvent) {
        // The new tab id is stored before the tabs are reloaded and the list rebuilt, so any code
        // that reads getCurrentChatTabId sees the new tab.
        ChatTabs.setCurrentChatTabId(event.tabId)
        tabController.loadChatTabs(true)
        chatListViewModel.updateTabList(eventBus, event.tabId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ChatTabLongClickEvent) {
        // The ALL tab gets no long-click menu.
        if (event.tabId == ChatTabPreset.ALL.tabId) {
            return
        }

        val longClickOptions = ArrayList<NamedRunnable>()

        longClickOptions.add(object : NamedRunnable(Localization.getMessage(355)) {
            override fun run() {
                val tabId = event.tabId
                // The chat ids are collected when the option is chosen, not when the menu opens,
                // so chats that changed in between are included. context!! throws if the fragment
                // has been detached by then.
                val chatIds = ArrayList(ChatTabs.filterChatsByTab(tabId).map { it.chatId }.toList())

                chatListViewModel.markChatsRead(chatIds, object : LoadingErrorListener(context!!) {
                    override fun onSuccess(result: Any?) {
                        // do nothing
                    }
                })
            }
        })

        val preset = ChatTabPreset.findByTabId(event.tabId)

        // A preset tab can only be hidden, while a custom tab can be edited or deleted. Hide and
        // Delete run the same steps.
        if (preset != null) {
            longClickOptions.add(object : NamedRunnable("Hide") {
                override fun run() {
                    UiUtil.askOkCancelShort(context, "Hide tab?", Runnable {
                        // The current tab is switched to ALL before the removal, so the current id
                        // never points at a removed tab.
                        ChatTabs.setCurrentChatTabId(ChatTabPreset.ALL.tabId)
                        ChatTabs.removeChatTab(event.tabId)
                    })
                }
            })
        } else {
            longClickOptions.add(object : NamedRunnable("Edit") {
                override fun run() {
                    SingleFragmentActivity.start(context, ChatTabEditFragment.newInstance(event.tabId))
                }
            })

            longClickOptions.add(object : NamedRunnable("Delete") {
                override fun run() {
                    UiUtil.askOkCancelShort(context, "Delete tab?", Runnable {
                        ChatTabs.setCurrentChatTabId(ChatTabPreset.ALL.tabId)
                        ChatTabs.removeChatTab(event.tabId)
                    })
                }
            })
        }

        UiUtil.showOptionDialog(context, *longClickOptions.toTypedArray())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PlaceholderItemZero) {
        val longClickOptions = ArrayList<NamedRunnable>()

        // Offers the presets among the first five enum entries that are not already tabs, leaving
        // out ALL. For example, if the tabs are ALL plus one of the other four, three "Add"
        // options are listed. The loop expects ChatTabPreset to have at least five values and
        // throws ArrayIndexOutOfBoundsException otherwise.
        val existingTabIds = ChatTabs.getChatTabIds()

        val presets = ChatTabPreset.values()
        val filtered1 = ArrayList<ChatTabPreset>()
        for (i in 0 until 5) {
            val preset = presets[i]
            if (!existingTabIds.contains(preset.tabId)) {
                filtered1.add(preset)
            }
        }

        val filtered2 = ArrayList<ChatTabPreset>()
        for (profile in filtered1) {
            if (profile.tabId != ChatTabPreset.ALL.tabId) {
                filtered2.add(profile)
            }
        }

        for (present in filtered2) {
            longClickOptions.add(AddPresetTabItem(present, "Add : \uD83D\uDD06 " + present.xlt))
        }

        // When every preset is already present, the name prompt opens directly instead of a menu
        // with a single entry.
        if (longClickOptions.isEmpty()) {
            UiUtil.startPromptActivityDefault(context, "Add Custom Chat Tab", "", "Tab name", MainFragmentCreateListener(this))
        } else {
            longClickOptions.add(object : NamedRunnable("Add Custom Tab") {
                override fun run() {
                    // this@LiteMainFragment is needed here because a plain this would be the
                    // NamedRunnable.
                    UiUtil.startPromptActivityDefault(context, "Add Custom Chat Tab", "", "Tab name", MainFragmentCreateListener(this@LiteMainFragment))
                }
            })

            UiUtil.showOptionDialog(context, *longClickOptions.toTypedArray())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ChatTabSettingClickEvent) {
        SingleFragmentActivity.start(context, ChatTabsEditFragment())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ChatTabSettingLongClickEvent) {
        // This reset deletes both stored tab keys and posts UI_chat_tab_list_updated. It then
        // selects ALL and reloads, so the screen never stays on a tab that no longer exists.
        UiUtil.askOkCancelShort(context, "⚠️ Init Chat Tab?", Runnable {
            DevSetting.CHAT_TAB_LIST.deleteKey()
            DevSetting.CHAT_TAB_DATA.deleteKey()
            AppRuntime.eventHub.post(EventHub.Category.UI, EventHub.Type.UI_chat_tab_list_updated, null)

            val tabId = ChatTabPreset.ALL.tabId
            ChatTabs.setCurrentChatTabId(tabId)
            tabController.loadChatTabs(true)
            chatListViewModel.updateTabList(eventBus, tabId)
        })
    }

    override fun canPop(): Boolean {
        // Always false, whatever the back-stack state.
        return false
    }

    /**
     * Any result passed here is ignored.
     */
    override fun onResult(result: Any) {}

    val inviteCallback: PickerLauncher.PickerCallback = object : PickerLauncher.PickerCallback {
        override fun getTitle(): String {
            // The limit is one less than the server's maximum group size. A maximum of 500 gives
            // 499. getLimit uses the same number.
            val args = arrayOf<Any>(ServerConfigLimits.getMaxGroupSize() - 1)
            return formatResource(302, *args)
        }

        override fun getLimit(): Int {
            return ServerConfigLimits.getMaxGroupSize() - 1
        }

        override fun onPicked(list: ArrayList<String>) {
            // One picked contact opens that chat directly. Two or more start group creation with a
            // title made from their names. An empty list does nothing.
            if (list.size == 1) {
                ChatRoomActivity.start(activity, list[0])
            } else if (list.size > 1) {
                val act = activity
                val i = CreateGroupActivity.newIntent(act, ChatTitles.formatMemberNames(list), list)
                // REQ_CREATE_GROUP tags the group-creation request.
                startActivityForResult(i, REQ_CREATE_GROUP)
            }
        }

        override fun getSelected(): ArrayList<String>? {
            // Always returns null; no preselected ids are supplied.
            return null
        }
    }

    /**
     * Adds the preset tab using its tabId and xlt as the label.
     */
    class AddPresetTabItem(val preset: ChatTabPreset, name: String) : NamedRunnable(name) {
        override fun run() {
            ChatTabs.addChatTab(preset.tabId, preset.xlt)
        }
    }

    /**
     * The nested classes hold the fragment through that, not an inner reference. The chain is: run
     * shows the confirmation, OK runs LeaveChatsTask, and that queues RemoveChatListTask, whose
     * callback refreshes the list.
     */
    class ConfirmLeaveItem(val that: LiteMainFragment,
        val event: ChatIdsEvent,
        name: String): NamedRunnable(name) {
        override fun run() {
            UiUtil.askOkCancelShort(that.activity, Localization.getMessage(72), LeaveChatsTask(this))
        }

        /**
         * One instance is passed as both listener arguments of RemoveChatListTask. Only onSuccess
         * is overridden here, so errors are handled by LoadingErrorListener.
         */
        class LeaveChatsCallback(val task: LeaveChatsTask, context: Context): LoadingErrorListener(context) {
            override fun onSuccess(result: Any?) {
                task.item.that.refreshChatList()
            }
        }

        /**
         * This runs only after the user confirms. Removal is queued on chatListViewModel.lock like the
         * list refreshers, and the callback refreshes the list only on success.
         */
        class LeaveChatsTask(val item: ConfirmLeaveItem) : Runnable {
            override fun run() {
                val that = item.that
                // The callback is bound to the activity at the moment OK is pressed.
                val callback = LeaveChatsCallback(this, that.activity)
                that.chatListViewModel.lock.execute(RemoveChatListTask(item.event.chatIds, callback, callback))
            }
        }
    }

    companion object {
        /**
         * Request code passed to startActivityForResult for CreateGroupActivity.
         */
        private const val REQ_CREATE_GROUP = 1001
    }
}
