/*
 * Runs chat-list work as background jobs on a private JobExecutor and reports results as events on
 * a per-instance EventBus. Views join through addListener, which also subscribes them to that bus,
 * so every event posted by a job reaches each registered view. Load methods build list items and
 * post them as one event; loadChatDetail also caches the item it builds. The write methods wrap a
 * ChatService call in a CancelableJob that returns null and hand the same ResultCallback to it
 * twice. No method returns data directly; every result arrives later, through the bus or the
 * callback.
 */
package app.viewmodel.task

import app.call.type.GroupCallTypeStore
import app.chat.api.ChatDto2
import app.chat.api.ChatTabs
import app.chat.api.collectionSizeOrDefault
import app.chat.contact.ContactUtil
import app.chat.group.util.ChatHelper
import app.chat.model.ChatListItem
import app.job.CancelableJob
import app.job.JobExecutor
import app.job.JobPolicy
import app.job.JobTask
import app.job.NamedJob
import com.linecorp.linelite.app.main.chat.ChatService
import com.linecorp.linelite.app.main.chat.MessageFormatter
import com.linecorp.linelite.app.main.chat.getContentMetaDataMap
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatListEmptyEvent
import app.prefs.PrefKeys
import app.rpc.result.ChatType
import app.melderel.UnicornList
import app.ui.listitem.ChatListInChatRoomItem
import app.ui.listitem.ChatListItemFactory
import app.ui.listitem.ChatTabsItem
import app.ui.listitem.GuideItem
import app.util.DateFormatter
import app.util.ResultCallback
import app.viewmodel.ViewModelListener
import app.viewmodel.ViewModelStore
import com.linecorp.linelite.ui.android.parseMidType
import com.linecorp.linelite.ui.android.registerListenerIfAbsent
import com.linecorp.linelite.ui.android.widget.data.GroupStatus
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList

public class ChatListViewModel : ViewModelStore() {
    /**
     * Each view model owns its own bus, so events posted here reach only views registered through
     * addListener.
     */
    public val eventBus: EventBus = EventBus()
    public var taskExecutor: JobExecutor
    /** The same runner, under the name the methods below use. */
    public val jobExecutor: JobExecutor get() = taskExecutor

    init {
        taskExecutor = JobExecutor()
        taskExecutor.scheduler = JobPolicy.DEFAULT
    }

    /**
     * Uses registerListenerIfAbsent, so adding the same view twice subscribes it to the bus only
     * once.
     */
    public override fun addListener(view: ViewModelListener) {
        super.addListener(view)
        eventBus.registerListenerIfAbsent(view)
    }

    /**
     * Unsubscribes the view from the bus as well as from the store, so it receives no further
     * posted items.
     */
    public override fun removeListener(view: ViewModelListener) {
        super.removeListener(view)
        eventBus.unregister(view)
    }

    public fun markChatsRead(chatIds: java.util.ArrayList<String>, resultListener: ResultCallback) {
        // The same callback fills both the resultListener and callback parameters; only callback
        // reaches CancelableJob.
        val task = ChatIdsTask(chatIds, resultListener, resultListener)
        jobExecutor.submitDefault(task)
    }

    /**
     * The eventBus parameter goes into each row item, but the finished list is posted on this view
     * model's own bus. For example, a tab with three chats posts three rows, and an empty tab
     * posts one guide item.
     */
    public fun loadTabChats(eventBus: EventBus, tabId: Long) {
        jobExecutor.submitDefault(object : JobTask(this@ChatListViewModel) {
            public override fun doJob() {
                val chats = ChatTabs.getInstance().filterChatsByTab(tabId)
                // The tab's size presizes the list, with 10 used when the size is unknown.
                val capacity = chats.collectionSizeOrDefault(10)
                val list = java.util.ArrayList<ChatListInChatRoomItem>(capacity)
                val iterator = chats.iterator()
                while (iterator.hasNext()) {
                    val chat = iterator.next() as ChatDto2
                    list.add(ChatListInChatRoomItem(eventBus, chat.chatId))
                }

                // Copying into a list of ItemBinder lets a GuideItem be added beside the chat
                // rows.
                val copy: List<app.list.adapter.ItemBinder<*>> = list.toList()
                val items = java.util.ArrayList(copy)
                if (items.isEmpty()) {
                    items.add(GuideItem("\ub300\ud654\uac00 \uc5c6\uc2b5\ub2c8\ub2e4."))
                }
                this@ChatListViewModel.eventBus.post(ChatListInChatRoomItemsEvent(items))
            }
        })
    }

    /** The last item loadChatDetail built for each chat, so a rebound row can show it at once. */
    public val chatItems: java.util.concurrent.ConcurrentHashMap<String, ChatListItem> = java.util.concurrent.ConcurrentHashMap()

    /** The cached item for the chat, or null before its first load. */
    public fun getChatItem(chatId: String): ChatListItem? = chatItems[chatId]

    /**
     * The job is named by chatId. If ChatService has no such chat, nothing is cached or posted.
     */
    public fun loadChatDetail(chatId: String) {
        taskExecutor.submit(object : NamedJob(chatId) {
            public override fun run() {
                val chatService = ChatService.getInstance()
                val chat = chatService.getChat(chatId)
                if (chat != null) {
                    val item = ChatListItem()
                    val id = chat.chatId
                    item.chatId = id
                    item.notification = ChatService.isNotificationOn(id)
                    item.failed = chat.hasFailed
                    val time = DateFormatter.formatRelative(java.util.Date(chat.modTime), "")
                    item.time = time
                    val lastMessageId = chat.sidLastMessage
                    item.lastMessageServerId = lastMessageId
                    // The last message is filled in only when the chat has a server id for it and
                    // a history entry exists for that id. Otherwise lastMessage keeps its default.
                    if (lastMessageId != null) {
                        val history = chatService.getChatHistoryByServerId(lastMessageId)
                        if (history != null) {
                            val lastMessage = MessageFormatter.createLastMessageForChatRoom(history)
                            item.lastMessage = lastMessage
                            // The metadata map is copied only when UnicornList.parse accepts it.
                            if (UnicornList.parse(history.getContentMetaDataMap()) != null) {
                                item.lastMessageUnicornContentMetaMap = history.getContentMetaDataMap()
                            }
                        }
                    }
                    // A count of 5 shows as "5"; zero or a negative count shows as an empty
                    // string.
                    val unreadCount = chat.unreadCount
                    if (unreadCount > 0) {
                        val unread = unreadCount.toString()
                        item.unreadCount = unread
                    } else {
                        item.unreadCount = ""
                    }
                    // Only group mids get a status: JOIN if the chat can be accessed, else INVITE
                    // if invited, else KICKOUT. Other chats keep the default.
                    if (ChatType.GROUP == parseMidType(id)) {
                        val status: GroupStatus
                        if (ChatHelper.canAccessChat(id)) {
                            status = GroupStatus.JOIN
                        } else if (ChatHelper.isInvitedGroup(id)) {
                            status = GroupStatus.INVITE
                        } else {
                            status = GroupStatus.KICKOUT
                        }
                        item.groupStatus = status
                    }
                    // The group-call flag is true whenever GroupCallTypeStore holds any type for
                    // this chat.
                    val hasGroupCall = GroupCallTypeStore.getInstance().getType(id) != null
                    item.groupCall = hasGroupCall
                    // The item is cached before it is posted, so a listener that calls getChatItem
                    // while handling the event sees this item.
                    chatItems[id] = item
                    this@ChatListViewModel.eventBus.post(item)
                }
            }
        })
    }

    class ChatSetFlagTask(
        val chatId: String,
        val flag: Boolean,
        resultListener: ResultCallback?,
        callback: ResultCallback?
    ) : CancelableJob(callback) {
        /**
         * Sets the notification flag of one chat and returns null, so the callback gets no value.
         */
        public override fun compute(): Any? {
            ChatService.getInstance().updateNotification(chatId, flag)
            return null
        }
    }

    public fun setChatFlag(chatId: String, flag: Boolean, resultListener: ResultCallback) {
        val task = ChatSetFlagTask(chatId, flag, resultListener, resultListener)
        jobExecutor.submitDefault(task)
    }

    class ChatIdsTask(
        val chatIds: ArrayList<String>,
        resultListener: ResultCallback?,
        callback: ResultCallback?
    ) : CancelableJob(callback) {
        /**
         * Sends a checked request for each chat in list order; an empty list sends nothing.
         */
        public override fun compute(): Any? {
            val iterator = chatIds.iterator()
            while (iterator.hasNext()) {
                ChatService.getInstance().requestSendChatChecked(iterator.next())
            }
            return null
        }
    }

    class ChatFlagUpdateTask(
        val chatIds: ArrayList<String>,
        val flag: Boolean,
        resultListener: ResultCallback?,
        callback: ResultCallback?
    ) : CancelableJob(callback) {
        /**
         * Writes only the chats whose notification state differs from flag. For example, with flag
         * true, chat A on and chat B off, only B is updated.
         */
        public override fun compute(): Any? {
            val iterator = chatIds.iterator()
            while (iterator.hasNext()) {
                val chatId = iterator.next()
                if (flag != ChatService.isNotificationOn(chatId)) {
                    ChatService.getInstance().updateNotification(chatId, flag)
                }
            }
            return null
        }
    }

    public fun setChatsFlag(chatIds: java.util.ArrayList<String>, flag: Boolean, resultListener: ResultCallback) {
        val task = ChatFlagUpdateTask(chatIds, flag, resultListener, resultListener)
        jobExecutor.submitDefault(task)
    }

    /**
     * Only chats that pass isHiddenMid and are absent from the excluded-mid preference become
     * rows. All other chats are skipped. If none qualify, NO_CHAT is posted instead of a list.
     */
    public fun loadChatList(eventBus: EventBus) {
        jobExecutor.submitDefault(object : JobTask(this@ChatListViewModel) {
            public override fun doJob() {
                val chats = ChatService.getInstance().allChats
                val items = ArrayList<app.list.adapter.ItemBinder<*>>()
                for (chat in chats) {
                    if (ContactUtil.isHiddenMid(chat.chatId)) {
                        val excludedMids = PrefKeys.excludeOaFolderMids
                        val mid = chat.chatId
                        // The preference is loaded before its cache is read, because the cache is
                        // dereferenced with !! on the next line.
                        excludedMids.load()
                        if (excludedMids.cache!!.contains(mid)) {
                            continue
                        }

                        val item = itemFactory.create(eventBus, chat.chatId)
                        items.add(item)
                    }
                }
                if (items.isEmpty()) {
                    this@ChatListViewModel.eventBus.post(ChatListEmptyEvent.NO_CHAT)
                } else {
                    this@ChatListViewModel.eventBus.post(OaChatListItemsEvent(items))
                }
            }
        })
    }

    /**
     * Shared by loadChatList and updateTabList to build one row per chat id.
     */
    public val itemFactory: ChatListItemFactory = ChatListItemFactory

    /**
     * The posted list always starts with a ChatTabsItem header. One row follows per chat in the
     * tab, and a guide item is appended when the tab is empty. For example, an empty tab posts a
     * header and a guide item.
     */
    public fun updateTabList(eventBus: EventBus, tabId: Long) {
        LOG.debugFormat("ChatListViewModel", "requestUpdateTabList() tabId=" + tabId)
        jobExecutor.submitDefault(object : JobTask(this@ChatListViewModel) {
            public override fun doJob() {
                val chats = ChatTabs.getInstance().filterChatsByTab(tabId)
                val items = ArrayList<app.list.adapter.ItemBinder<*>>()
                items.add(ChatTabsItem(eventBus, false))
                for (chat in chats) {
                    items.add(itemFactory.create(eventBus, chat.chatId))
                }
                if (chats.isEmpty()) {
                    items.add(GuideItem("\ub300\ud654\uac00 \uc5c6\uc2b5\ub2c8\ub2e4."))
                }
                this@ChatListViewModel.eventBus.post(ChatListItemsEvent(items))
            }
        })
    }
}
