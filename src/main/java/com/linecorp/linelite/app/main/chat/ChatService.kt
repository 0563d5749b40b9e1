/*
 * Keeps the app's local chat state: chat rows and message history stored in DB tables, each
 * fronted by an in-memory cache, plus read marks and per-chat history listeners. Writes follow one
 * path: persist through a chatDb, refresh the cache, then broadcast to the chat's listeners or
 * post a throttled Chat_modified event on the EventHub. The init block registers
 * ChatHistoryChangeListener for history modified and inserted events, and that listener keeps each
 * chat row's last message, modTime and failed flag in step with its messages. Read receipts,
 * leaving, notification settings and membership changes call the server through apiClient's S4
 * service or ChatApi, then delete or reload local data.
 */
package com.linecorp.linelite.app.main.chat

import app.core.AppRuntime
import app.chat.api.ChatApi
import app.chat.api.ChatDao
import app.chat.api.ChatDbHolder
import app.chat.api.ChatDto2
import app.chat.api.ChatHistoryObserver as ChatEventListener
import app.chat.api.ChatHistory
import app.chat.api.ChatHistoryDao
import app.chat.api.ChatHistoryEventProvider
import app.chat.api.ChatHistoryQuery
import app.chat.api.ReadMark
import app.chat.api.ReadMarkCache
import app.chat.api.ReadMarkEvent
import app.chat.api.SettingsHolder
import app.chat.api.getServerTime as currentTime
import app.chat.api.equalsNullable
import app.chat.api.formatResource
import app.chat.api.updateContactSetting
import app.chat.contact.ContactRefresher
import app.chat.contact.ContactUtil
import app.chat.media.AudioFileManager
import app.chat.media.ChatImageCache
import app.chat.media.FileManager
import app.chat.media.VideoFileManager
import app.prefs.PrefKeys
import app.chat.tabs.DevSetting
import app.event.EventHubListener
import app.executor.ExecutorRegistry
import app.executor.ForwardPurgeableJob
import app.job.holder.MessageJobHolder
import app.util.FileUtil
import com.linecorp.linelite.app.module.base.util.ImageSize
import app.util.TaskThrottle
import app.net.transport.ServiceFactory
import app.net.transport.UploadTracker
import app.ui.bitmap.UiUtil
import app.notify.NotificationPresenterImpl
import com.linecorp.linelite.app.module.base.eventhub.EventHub
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.base.util.ChatDtoNewSortOrder
import com.linecorp.linelite.app.module.store.file.ExternalStorageException
import com.linecorp.linelite.ui.android.parseLongSafe
import com.linecorp.linelite.ui.android.parseMidType
import com.linecorp.linelite.app.main.etc.NotiManager
import com.linecorp.linelite.ui.android.runSafely
import com.linecorp.linelite.ui.android.setting.ChatListSortOption
import com.linecorp.linelite.app.main.chat.applyReceivedMessage
import app.rpc.result.ChatMessage
import app.rpc.result.ChatType
import app.rpc.result.ContactSetting
import java.io.File
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

object ChatService {
    // Java callers read ChatService.instance; Kotlin callers also use getInstance().
    @JvmField
    val instance: ChatService = this

    @JvmStatic
    fun getInstance(): ChatService = this

    /**
     * Read back by getCurrentChatId; nothing in this object assigns it.
     */
    @JvmField
    var lastChatId: String? = null

    /**
     * Store for the chat table: getChat, getOrCreateChat, updateChatCache and deleteChatData reach
     * the rows through its chatDb.
     */
    @JvmField
    val chatDao = ChatDbHolder()
    /**
     * In-memory front of the chat table, keyed by chat id; allChats sets isLoaded after its first
     * full read, and from then on builds the list from this map instead of the DB.
     */
    @JvmField
    val chatCache = ChatDao()
    /**
     * Query side of the message table: its chatDb does inserts, updates and deletes, and it
     * answers lookups such as getLatestMessage, getFailedHistory and getLatestReceivedSid.
     */
    @JvmField
    val chatHistoryDao = ChatHistoryQuery()
    /**
     * Messages already read from the DB, keyed by local id; getChatHistory and
     * getChatHistoryByServerId fill it, and update and insert pass the same instance they were
     * given to cacheSet.
     */
    @JvmField
    val chatHistoryCache = ChatHistoryDao()
    /**
     * Per-chat sets of history listeners (see addEventListener); broadcast is called here with 0
     * after an update, 1 after an insert and 2 after a delete.
     */
    @JvmField
    val eventListenerMap = ChatHistoryEventProvider()
    /**
     * Its config holds the read-mark rows: addChatReadMark writes them and getChatReadMarks loads
     * them per chat.
     */
    @JvmField
    val chatReadMarkCache = SettingsHolder()

    // ChatId로 이루어진 ReadMark collection의 맵으로 캐시를 들고 있는다.
    @JvmField
    val chatReadMarksMap = HashMap<String, ReadMarkCache>()

    /**
     * Gives createS4Service, the client for every direct server call in this object.
     */
    @JvmField
    val apiClient: ServiceFactory = AppRuntime.thriftClientFactory
    @JvmField
    val eventHub: EventHub = AppRuntime.eventHub
    /**
     * Used by notifyChatUpdated and notifyReadMarkUpdated, which submit under string keys built
     * from the event name and chat id.
     */
    @JvmField
    val throttler = TaskThrottle(300L)
    /**
     * Registered in init; the same object handles both history event types.
     */
    @JvmField
    val historyChangeListener: EventHubListener = ChatHistoryChangeListener

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so
     * historyChangeListener is already set here; registration happens once, when ChatService is
     * first accessed.
     */
    init {
        AppRuntime.eventHub.register(EventHub.Category.Chat, EventHub.Type.ChatHistory_modified, historyChangeListener)
        AppRuntime.eventHub.register(EventHub.Category.Chat, EventHub.Type.ChatHistory_inserted, historyChangeListener)
    }

    /**
     * @param chatId 체크할 chatId
     * @return true 또는 false
     */
    @JvmStatic
    fun isValidChatId(chatId: String): Boolean {
        // The result is just what ContactUtil.isMyMid reports for the id.
        return ContactUtil.isMyMid(chatId)
    }

    /**
     * @param chatIds 모두 알림 설정이 꺼져 있는지 여부를 따질 chatIds
     * @return 전부 알림 설정이 꺼져 있으면 true
     */
    @JvmStatic
    fun isAllNotificationOff(chatIds: ArrayList<String>): Boolean {
        // Stops at the first chat whose notifications are on; an empty list returns true, since no
        // chat has them on.
        for (chatId in chatIds) {
            if (isNotificationOn(chatId)) {
                return false
            }
        }
        return true
    }

    /**
     * 해당 채팅의 알림이 켜져 있는지 아닌지
     * @param chatId 채팅방 ID
     * @return 해당 채팅방이 알림이 켜져 있는지 아닌지
     */
    @JvmStatic
    fun isNotificationOn(chatId: String): Boolean {
        // 기본적으로 켜져 있는 걸로 친다.
        when (chatId.parseMidType()) {
            ChatType.USER -> {
                // A contact that isn't found counts as notifications on. Example: settings 2 gives
                // 2 and 1 = 0, so on; settings 3 gives 1, so off.
                val contact = ContactUtil.contactRepository.getContact(chatId, null)
                // 설정 비트 1: 알림 꺼짐
                return contact == null || (contact.settings and 1L) == 0L
            }
            // The type is parsed again to choose the room or group lookup; a missing chat, or
            // notificationDisabled being null or false, returns true, and only an explicit true
            // reaches the false below.
            ChatType.ROOM, ChatType.GROUP -> {
                when (chatId.parseMidType()) {
                    ChatType.ROOM -> {
                        val room = ChatApi.getRoom(chatId)
                        if (room == null || room.notificationDisabled != true) {
                            return true
                        }
                    }
                    ChatType.GROUP -> {
                        val group = ChatApi.getGroupChat(chatId)
                        if (group == null || group.notificationDisabled != true) {
                            return true
                        }
                    }
                    else -> return true
                }
                return false
            }
            else -> {
            }
        }
        // Reached for any type other than USER, ROOM and GROUP, which also counts as on.
        LOG.logFormat(LOG.LEVEL.WARN, "isNotificationOn() Unknown chatId=$chatId")
        return true
    }

    /**
     * Saves a message's content preview bytes into the chat's image cache under the history's
     * local id. Returns at once when the message has no preview; any exception is logged, not
     * thrown.
     */
    fun saveImagePreviewCache(dto: ChatHistory, message: ChatMessage) {
        try {
            val preview = message.contentPreview ?: return

            // The size is measured from the preview bytes only when none is recorded yet;
            // setImagePreviewSize then writes and broadcasts the history, which needs dto.id to be
            // set, so the history must be inserted first.
            if (dto.getImagePreviewSize() == null) {
                runSafely {
                    val previewSize = AppRuntime.imageUtil.getImageSize(preview.array()).let { ImageSize(it.first, it.second) }
                    setImagePreviewSize(dto.id!!, previewSize)
                }
            }

            // Keyed by dto.id, the same local id from which deleteChatHistory builds the image
            // keys it removes.
            ChatImageCache.instance.getEntry(dto.chatId).saveImage(dto.id, preview.array())
        } catch (e: Exception) {
            LOG.logFullException(e, "")
        }
    }

    /**
     * A callable task: running it asks ContactRefresher to reload the sender's contact.
     */
    class ReceiveMessageAction1(private val fromMid: String) : () -> Unit {
        override fun invoke() {
            ContactRefresher.instance.refreshContact(fromMid)
        }
    }

    /**
     * A callable task that acts only when the room isn't stored locally: it fetches the room from
     * the server and hands the mids of its members to ContactRefresher.refreshUnknown.
     */
    class ReceiveMessageAction2(private val toMid: String) : () -> Unit {
        override fun invoke() {
            if (ChatApi.roomDao.findRoom(toMid, null) == null) {
                val room = ChatApi.serviceFactory.createS4Service().getRoom(toMid)
                val members = room.contacts
                val mids = ArrayList<String>()
                if (members != null) {
                    for (contact in members) {
                        // This account's own mid is skipped, so only other members are refreshed.
                        if (contact.mid != AppRuntime.lineAccountInfo.getAuthMid()) {
                            mids.add(contact.mid)
                        }
                    }
                }

                ContactRefresher.instance.refreshUnknown(mids)
            }
        }
    }

    /**
     * Sends the read receipt for a chat and clears its local unread state; requestChatChecked
     * queues this on its executor. Any exception is logged.
     */
    fun requestSendChatChecked(chatId: String) {
        try {
            val chat = getChat(chatId)
            // A chat not found counts as 0 unread, so it returns without touching anything.
            val isUnreadExist = (chat?.unreadCount ?: 0) > 0
            if (!isUnreadExist) {
                //Unread message가 없다면 불필요
                return
            }

            // updateLastReadServerId runs before the null check, so the unread count is zeroed
            // even when no received server id is found.
            val serverId = chatHistoryDao.getLatestReceivedSid(chatId)
            updateLastReadServerId(chatId, serverId)
            if (serverId == null) {
                LOG.logFormat(LOG.LEVEL.WARN, "ChatUtil.requestSendChatCheckd() serverId is null")
                return
            }

            // With the dev switch on, only the server call is skipped; the local updates before
            // and after still run.
            if (DevSetting.DISABLE_SEND_CHAT_CHECKED.get()) { //For regression test
                LOG.logFormat(LOG.LEVEL.DEBUG, "[DevTest] LineTestSetting.getInstance().getDisableSendChatChecked()")
            } else {
                apiClient.createS4Service().sendChatChecked(0, chatId, serverId.toString(), 0.toByte())
            }

            // Assigns serverId to sidLastRead whenever it differs, without the only-raise check
            // that updateLastReadServerId applies; the chat's notifications are then cancelled on
            // the main thread.
            updateChatTimestamp(chatId, serverId)

            // 해당 채팅의 알림을 메인 스레드에서 지운다.
            UiUtil.runOnMainThread {
                (AppRuntime.notiPresenter as NotificationPresenterImpl).cancelChatNotification(chatId)
                (AppRuntime.notiPresenter as NotificationPresenterImpl).cancelMissedCallNotification(chatId)
            }
        } catch (e: Exception) {
            LOG.logFullException(e, "")
        }
    }

    /**
     * @param chatId Remove할 chatId
     * @param eventListener listener
     */
    fun removeEventListener(chatId: String, eventListener: ChatEventListener) {
        // A chat with no set is a no-op; removing the last listener leaves an empty set in the
        // map.
        val listeners = eventListenerMap.listeners

        if (listeners.containsKey(chatId)) {
            listeners[chatId]!!.remove(eventListener)
        }
    }

    /**
     * Writes the row and posts a throttled Chat_modified. It doesn't touch chatCache: callers pass
     * the instance getChat returned, which is the cached one, so the cache already holds the
     * change.
     */
    fun updateChatCache(dto: ChatDto2) {
        chatDao.chatDb.updateChat(dto)
        notifyChatUpdated(dto)
    }

    /**
     * Precondition: the history was inserted and has a local id. The DB write is locked on
     * chatHistoryDao, then the cache gets this instance and listeners receive code 0 with it.
     */
    fun updateChatHistory(dto: ChatHistory) {
        if (dto.id == null) {
            throw RuntimeException("update() Not yet inserted! $dto")
        }
        LOG.logFormat(LOG.LEVEL.INFO, "ChatHistoryDaoNew.update() dto=$dto")
        synchronized(chatHistoryDao) {
            chatHistoryDao.chatDb.updateHistory(dto)
        }
        chatHistoryCache.cacheSet(dto)
        eventListenerMap.broadcast(0, dto)
    }

    /**
     * Merges new metadata into the history's own map: keys are added or overwritten but never
     * removed. Example: stored {a=1}, given {a=1, b=2} adds b and writes; given {a=1} changes
     * nothing and skips the write. An unknown history id returns at once.
     */
    fun updateContentMeta(historyId: Int, contentMeta: Map<String, String>) {
        val dto = getChatHistory(historyId) ?: return
        val oldContentMeta = dto.contentMeta
        var modified = false
        for (key in contentMeta.keys) {
            if (!oldContentMeta.containsKey(key)) {
                oldContentMeta[key] = contentMeta[key] as String
                modified = true
            } else if (!oldContentMeta[key].equalsNullable(contentMeta[key])) {
                oldContentMeta[key] = contentMeta[key] as String
                modified = true
            }
        }

        if (modified) {
            dto.contentMeta = oldContentMeta
            updateChatHistory(dto)
        }
    }

    /**
     * Finds the history by the message's server id; none found does nothing. The stored message is
     * replaced, and content takes the message text only for the content type whose ordinal is 0.
     */
    fun updateHistoryFromMessage(message: ChatMessage) {
        val dto = getChatHistoryByServerId(message.id.parseLongSafe())
        if (dto != null) {
            dto.message = message
            if (message.contentType?.ordinal == 0) {
                dto.content = message.text
            }
            updateChatHistory(dto)
        }
    }

    /**
     * For a message whose decryption failed for good: its history keeps the still-encrypted
     * message and records the error as its failed reason.
     */
    fun updateHistoryFromFailedMessage(message: ChatMessage, e: Exception) {
        // An unknown server id is a no-op; the failed reason is the exception's string form.
        val dto = getChatHistoryByServerId(message.id.parseLongSafe()) ?: return
        dto.message = message
        dto.setFailedReason("" + e)
        updateChatHistory(dto)
    }

    /**
     * An already checked history is not written again; markFileDownloadComplete and
     * markChatHistoryExpired below follow the same pattern.
     */
    fun markHistoryChecked(historyId: Int) {
        val dto = getChatHistory(historyId) ?: return
        if (dto.isChecked()) return
        dto.markChecked()
        updateChatHistory(dto)
    }

    /**
     * Adds a WITHDRAW_FRIEND notice with the caller's time to every chat the unregistered friend
     * shares with this account, then removes the friend's add-friend alert.
     */
    fun onFriendUnregistered(unregisteredMid: String, createdTime: Long) {
        val chatList = allChats
        val targetChats = ArrayList<String>()
        for (chat in chatList) {
            val chatId = chat.chatId
            // Chat ids whose type cannot be parsed are skipped.
            val chatType = chatId.parseMidType() ?: continue

            when (chatType) {
                ChatType.USER -> if (chatId == unregisteredMid) { // 해당 친구와 1:1 채팅이 있는 경우
                    targetChats.add(chatId)
                }
                // A group or room counts when ChatApi.isMemberOfChat finds the friend in it.
                ChatType.GROUP, ChatType.ROOM -> if (ChatApi.isMemberOfChat(chatId, unregisteredMid)) { // 해당 친구가 있는 그룹 채팅이 있는 경우
                    targetChats.add(chatId)
                }
            }
        }

        val name = ContactUtil.getUserNameOrUnknown(unregisteredMid)
        for (chatId in targetChats) {
            //채팅 히스토리에 출력
            val dto = ChatHistory()
            dto.type = HistoryType.WITHDRAW_FRIEND
            dto.status = StatusType.RECEIVED

            dto.chatId = chatId
            dto.ctime = createdTime
            // The text is what formatResource builds from 110 and the friend's name, or the
            // unknown-user name.
            dto.content = formatResource(110, name)

            insertChatHistory(dto)
        }

        removeAddFriendAlert(unregisteredMid)
    }

    fun setFilePathAndSize(historyId: Int, filePath: String, fileSize: Int) {
        val dto = getChatHistory(historyId) ?: return
        val oldFilePath = dto.getFilePath()
        // An unchanged path skips the write, and the size is then not updated either.
        if (filePath.equalsNullable(oldFilePath)) return
        dto.setFilePath(filePath)
        dto.setFileSize(fileSize.toString())
        updateChatHistory(dto)
    }

    fun markFileDownloadComplete(dto: ChatHistory) {
        if (dto.isMessageFileDownloadComplete()) return
        dto.markDownloadComplete()
        updateChatHistory(dto)
    }

    /** Called when the server reports the message's file as expired: the entry is marked EXPIRED. */
    fun markChatHistoryExpired(id: Int) {
        val dto = getChatHistory(id) ?: return
        if (dto.isExpired()) return
        dto.setExpired()
        updateChatHistory(dto)
    }

    /**
     * @param historyId
     * @param size
     */
    fun setImagePreviewSize(historyId: Int, size: ImageSize) {
        val dto = getChatHistory(historyId) ?: return
        // Skips the write when the stored pair equals width and height; for example a stored (100,
        // 50) and a size of 100x50 return here.
        if (dto.getImagePreviewSize()?.let { it.first == size.width && it.second == size.height } == true) return
        dto.putImagePreviewSize(size)
        updateChatHistory(dto)
    }

    /**
     * Writes only when ctime or status actually changed; with neither changed, no broadcast
     * happens.
     */
    fun updateStatus(dto: ChatHistory, status: StatusType, createdTime: Long) {
        var dirty = false
        if (dto.ctime != createdTime) {
            dto.ctime = createdTime
            dirty = true
        }

        if (dto.status != status) {
            dto.status = status
            dirty = true
        }

        if (dirty) {
            updateChatHistory(dto)
        }
    }

    /**
     * The reason reaches the DB only through updateStatus, which stores FAILED with the offset
     * ctime; updateChatFromHistory strips that offset again for the chat row.
     */
    fun setFailedReason(dto: ChatHistory, reason: String) {
        dto.setFailedReason(reason)

        // FAILED 상태의 ctime 에는 큰 오프셋을 더한다.
        updateStatus(dto, StatusType.FAILED, currentTime() + 4000000000000000L)
    }

    fun updateChatHistoryStatus(dto: ChatHistory, status: StatusType) {
        // Only the four sending or waiting states are accepted; any other status throws before
        // anything changes.
        when (status.value) {
            StatusType.SENDING.value, StatusType.UPLOADING.value, StatusType.WAITING_FOR_SEND.value, StatusType.WAITING_FOR_UPLOAD.value -> {
            }
            else -> {
                throw RuntimeException("updateChatHistoryStatusSending() unexpected parameter type=$status")
            }
        }

        if (StatusType.SENT == dto.status) {
            if (StatusType.SENT_ASYNC == status) {
                // SENT 이후에 도착한 SENT_ASYNC 는 무시한다.
                LOG.warn("DEFENCE", "ChatService.updateChatHistoryStatus() Ignore update. SENT -> SENT_ASYNC - $dto")
                return
            }
        }

        // With a dev delay setting on, a SENDING update records the device time as the history's
        // sending timestamp.
        if (DevSetting.SAVE_MESSAGE_DELAY.get() || DevSetting.DISPLAY_MESSAGE_DELAY.get()) {
            if (StatusType.SENDING == status) {
                dto.setSendingTimestamp(System.currentTimeMillis().toString())
            }
            if (StatusType.SENT == status) {
                dto.setSentTimestamp(System.currentTimeMillis().toString())
            }
        }

        dto.status = status
        updateChatHistory(dto)
    }

    fun setSentMessage(dto: ChatHistory, message: ChatMessage) {
        // A missing or non-numeric message id leaves sid null; ctime becomes the server's
        // createdTime, replacing the offset ctime the entry had while waiting.
        dto.sid = message.id?.toLongOrNull()
        dto.status = StatusType.SENT
        dto.ctime = message.createdTime

        updateChatHistory(dto)
    }

    fun updateChatFromHistory(historyDto: ChatHistory) {
        // The history must belong to a chat; a null chatId throws here.
        val chatId = historyDto.chatId!!
        // A waiting or failed entry's ctime carries the large offset that sorts it last in the
        // room; the chat takes the time without it, so a sent message does not keep it on top.
        val ctime = historyDto.ctime % 1000000000000000L
        // Example: a ctime of 4000000000001000 leaves 1000. A chat created here starts with that
        // stripped time as modTime, and getOrCreateChat posts nothing, so the checks below decide
        // whether it is written and notified.
        val chatDto = getOrCreateChat(chatId, ctime)
        var isChatDtoChanged = false

        // The last-message pointer moves only to an entry that isLatestMessageCandidate accepts.
        if (!chatDto.sidLastMessage.equalsNullable(historyDto.sid) && historyDto.isLatestMessageCandidate()) {
            chatDto.sidLastMessage = historyDto.sid
            isChatDtoChanged = true
        }

        // modTime only moves forward, so an older history never pushes the chat back in the list.
        if (chatDto.modTime < ctime) {
            chatDto.modTime = ctime
            isChatDtoChanged = true
        }

        if (isChatDtoChanged) {
            updateChatCache(chatDto)
        }
    }

    /**
     * A chat not found is a no-op.
     */
    fun updateChatTimestamp(chatId: String, serverId: Long) {
        val chatDto = getChat(chatId)
        if (chatDto != null) {
            if (!chatDto.sidLastRead.equalsNullable(serverId)) {
                chatDto.sidLastRead = serverId
                updateChatCache(chatDto)
            }
        }
    }

    @Synchronized
    fun updateLastReadServerId(chatId: String, serverId: Long?) {
        val chatDto = getChat(chatId)
        if (chatDto != null) {
            var modified = false

            if (chatDto.unreadCount != 0) {
                chatDto.unreadCount = 0
                modified = true
            }

            // sidLastRead only rises: with 10 stored, a serverId of 8 leaves it at 10, though a
            // non-zero unread count is still reset and written. A null serverId only resets the
            // unread count.
            if (serverId != null) {
                val sidLastRead = chatDto.sidLastRead
                if (sidLastRead != null) {
                    if (sidLastRead < serverId) {
                        chatDto.sidLastRead = serverId
                        modified = true
                    }
                } else {
                    chatDto.sidLastRead = serverId
                    modified = true
                }
            }

            if (modified) {
                updateChatCache(chatDto)
            }
        }
    }

    fun updateNotification(chatId: String, isOn: Boolean) {
        val type = chatId.parseMidType()
        if (ChatType.USER == type) {
            // For a 1:1 chat the stored value is the negation as text, so turning notifications
            // off stores "true" for the disable setting.
            updateContactSetting(chatId, ContactSetting.CONTACT_SETTING_NOTIFICATION_DISABLE, (!isOn).toString())
        } else if (ChatType.GROUP == type) {
            // Groups and rooms change the setting on the server, then reload the group or room
            // through ChatApi.
            apiClient.createS4Service().updateNotificationSetting(0, type, chatId, isOn)
            ChatApi.fetchGroupChats(chatId)
        } else if (ChatType.ROOM == type) {
            apiClient.createS4Service().updateNotificationSetting(0, type, chatId, isOn)
            ChatApi.refreshRoom(chatId)
        } else {
            LOG.logFormat(LOG.LEVEL.WARN, "ChatService.updateNotification() chatId=$chatId")
        }
    }

    fun addChatReadMark(dto: ReadMark) {
        // An upsert: the update runs first, and only when it reports 0 rows changed is the mark
        // inserted.
        if (chatReadMarkCache.config.updateReadMark(dto) == 0) {
            chatReadMarkCache.config.insertReadMark(dto)
        }
    }

    /** Ids of every chat row in the chat DB. */
    fun getChatIds(): List<String> = chatDao.chatDb.getChats().map { it.chatId }

    fun clearAllChats() {
        // A null where clause deletes every row, so history and read marks go for all chats; the
        // chat table follows, then both caches and the per-chat read-mark map.
        synchronized(chatHistoryDao.chatDb) {
            LOG.info("CHAT_DB", "[DELETE] ALL chat history table")
            chatHistoryDao.chatDb.db.openWritable().delete(
                    chatHistoryDao.chatDb.chatHistoryTable,
                    null, null)
            chatHistoryDao.chatDb.db.openWritable().delete(
                    chatHistoryDao.chatDb.readMarkTable,
                    null, null)
        }

        synchronized(chatHistoryCache.cache) { chatHistoryCache.cache.clear() }
        synchronized(chatDao.chatDb) {
            LOG.info("CHAT_DB", "[DELETE] ALL chat table")
            chatDao.chatDb.db.openWritable().delete(
                    chatDao.chatDb.chatTable,
                    null, null)
        }

        chatCache.cache.clear()

        chatReadMarksMap.clear()
    }

    /**
     * Removes everything local for one chat, in order: history rows, cached histories, the chat
     * row and its cache entry, all cached read marks, the chat's files, then resets its listeners.
     * No server call is made.
     */
    fun deleteChatData(chatId: String) {
        // DELETE ALL CHAT HISTORIES
        synchronized(chatHistoryDao) {
            chatHistoryDao.chatDb.deleteHistories(chatId)
        }

        // filter builds a new map first, so entries are removed from the cache without changing
        // the map being iterated.
        for (entry in chatHistoryCache.cache.filter { it.value.chatId == chatId }) {
            chatHistoryCache.cache.remove(entry.key)
        }

        synchronized(chatDao.chatDb) {
            LOG.info("CHAT_DB", "[DELETE] ALL chatId=$chatId")
            chatDao.chatDb.db.openWritable().delete(
                    chatDao.chatDb.chatTable,
                    "cid = ?", arrayOf(chatId))
        }

        chatCache.cache.remove(chatId)

        // Clears the read-mark caches of every chat, not only this one; getChatReadMarks reloads
        // them from the DB on next use.
        chatReadMarksMap.clear()

        // Paths are root + "chat" + separator + chatId + separator, e.g. chat/abc/ under the files
        // root and under the cache root. Only the cache-root deletion catches
        // ExternalStorageException.
        FileUtil.deletePath(AppRuntime.pathProvider.getFilesRootPath() + "chat" + File.separator + chatId + File.separator)
        try {
            FileUtil.deletePath(AppRuntime.pathProvider.getCacheRootPath() + "chat" + File.separator + chatId + File.separator)
        } catch (e: ExternalStorageException) {
            LOG.logFullException(e, "")
        }

        // Listeners are told after the data is gone, so a reset that reloads sees an empty chat.
        val listeners = eventListenerMap.listeners[chatId]
        if (listeners != null) {
            for (eventListener in listeners) {
                eventListener.onReset()
            }
        }
    }

    /**
     * A null id does nothing. Any non-null id is deleted locally at the end, whatever its type,
     * after the server is told where that applies.
     */
    fun deleteChat(chatId: String?) {
        if (chatId != null) {
            when (chatId.parseMidType()) {
                ChatType.USER -> {
                    // 1:1 채팅방 삭제 메시지를 서버로 전송
                    val chatDto = getChat(chatId)
                    if (chatDto != null) {
                        val lastMessageId = chatDto.sidLastMessage
                        if (lastMessageId != null) {
                            // The server is told only when the 1:1 chat has a known last message
                            // id.
                            apiClient.createS4Service().sendChatRemoved(0, chatId, lastMessageId.toString(), 0)
                        }
                    }
                }
                ChatType.ROOM -> {
                    apiClient.createS4Service().leaveRoom(0, chatId)
                }
                else -> {
                    // Groups land here: they get no server call but are still deleted locally.
                    LOG.logFormat(LOG.LEVEL.WARN, "delete() Unexpected chatId =$chatId")
                }
            }

            deleteChatData(chatId)
        }
    }

    /**
     * Deletes one message: DB row, cache entry, listeners get code 2, then the chat row is
     * repaired and the message's local files are removed.
     */
    fun deleteChatHistory(dto: ChatHistory) {
        synchronized(chatHistoryDao.chatDb) {
            LOG.info("CHAT_DB", "[DELETE] " + dto.describe())
            chatHistoryDao.chatDb.db.openWritable().delete(
                    chatHistoryDao.chatDb.chatHistoryTable,
                    "id = ?", arrayOfNulls<String>(1).apply { this[0] = dto.id.toString() })
        }

        synchronized(chatHistoryCache.cache) {
            (chatHistoryCache.cache as MutableMap<Int?, ChatHistory>).remove(dto.id)
        }
        eventListenerMap.broadcast(2, dto)

        // maintain chatDto status
        val chatId = dto.chatId
        if (chatId != null) {
            val chatDto = getChat(chatId)
            if (chatDto != null) {
                var modified = false
                // When the deleted message was the chat's last one, the pointer and modTime move
                // to the latest remaining message; with none left they keep their values, but the
                // row is still written.
                if (dto.sid.equalsNullable(chatDto.sidLastMessage)) {
                    val lastDto = chatHistoryDao.getLatestMessage(chatId)
                    if (lastDto != null) {
                        chatDto.sidLastMessage = lastDto.sid
                        chatDto.modTime = lastDto.ctime
                    }
                    modified = true
                }
                // Only deleting a FAILED entry can change hasFailed, so it is recomputed from the
                // remaining failed histories.
                if (StatusType.FAILED == dto.status) {
                    val hasFailed = chatHistoryDao.getFailedHistory(chatId) != null
                    if (chatDto.hasFailed != hasFailed) {
                        chatDto.hasFailed = hasFailed
                        modified = true
                    }
                }
                if (modified) {
                    updateChatCache(chatDto)
                }
            }
        }

        // Only entries with a local file cancel their upload and delete files; file deletion runs
        // inside runSafely.
        if (dto.hasLocalFile) {
            UploadTracker.instance.cancelUpload(dto)

            runSafely {
                val type = dto.type
                // Image entries are held under four keys built from the local id across originals,
                // thumbnails and previews; video removes the stored file, its _temp file and the
                // original.
                if (HistoryType.IMAGE == type) {
                    val cacheComponent = ChatImageCache.instance.getEntry(dto.chatId)
                    val id = dto.id
                    cacheComponent.originals.delete("${id}_P")
                    cacheComponent.originals.delete("${id}_PD")
                    cacheComponent.thumbnails.delete("${id}_D")
                    cacheComponent.previews.delete("${id}_O")
                } else if (HistoryType.AUDIO == type) {
                    val chatId = dto.chatId
                    val id = dto.id
                    AudioFileManager.instance.getStore(chatId).delete(id.toString())
                } else if (HistoryType.FILE == type) {
                    val chatId = dto.chatId
                    val id = dto.id
                    FileManager.instance.getStore(chatId).delete(id.toString())
                } else if (HistoryType.VIDEO == type) {
                    val chatId = dto.chatId
                    val id = dto.id
                    VideoFileManager.instance.getStore(chatId).delete(id.toString())
                    VideoFileManager.instance.getStore(chatId).delete("${id}_temp")

                    VideoFileManager.instance.deleteOriginal(chatId, id)
                }
            }
        }
    }

    /**
     * Built from allChats, so reading it also loads and sorts the chat cache.
     */
    val chatIds: Set<String>
        /**
         * @return 전체 ChatId 리스트
         */
        get() = allChats.map { it.chatId }.toSet()

    /**
     * @return 전체 ChatDto 리스트
     */
    val allChats: ArrayList<ChatDto2>
        get() {
            // The first call reads the table; after isLoaded is set, the list comes from the cache
            // map.
            val chats: List<ChatDto2> = if (chatCache.isLoaded) {
                chatCache.cache.values.toMutableList()
            } else {
                chatDao.chatDb.getChats()
            }
            val list = chats as ArrayList<ChatDto2>

            // Collections.sort is stable, so when the UNREAD option runs the second sort, chats
            // its comparator ranks equal keep the recent-first order.
            Collections.sort(list, ChatDtoNewSortOrder.RECENT_TOP.comparator)
            if (PrefKeys.chatListSortOption.getIntValue() == ChatListSortOption.UNREAD.value) {
                Collections.sort(list, ChatDtoNewSortOrder.UNREAD_TOP.comparator)
            }

            // 이미 캐시에 있는 dto 는 캐시 인스턴스로 바꾸고, 없는 dto 는 캐시에 넣는다.
            for (i in list.indices) {
                // Swapping in cached instances means callers edit the same objects that getChat
                // returns, and updateChatCache writes those.
                val dto = list[i]
                if (chatCache.cache.containsKey(dto.chatId)) {
                    list[i] = chatCache.cache[dto.chatId]!!
                } else {
                    chatCache.cache.put(dto.chatId!!, dto)
                }
            }

            // After this, later calls skip the DB.
            chatCache.isLoaded = true

            return list
        }

    /**
     * @return 특정 chatId의 대화 한 건
     */
    fun getChat(chatId: String): ChatDto2? {
        // A chat not found in the DB is not cached, so each lookup for it queries the DB again.
        val dtoFromCache = chatCache.cache[chatId]
        if (dtoFromCache != null) return dtoFromCache

        val dto = chatDao.chatDb.getChat(chatId)
        if (dto != null) {
            chatCache.cacheSet(dto)
        }
        return dto
    }

    /**
     * @param id 대화 기록의 로컬 ID
     */
    fun getChatHistory(id: Int?): ChatHistory? {
        // A null id returns null without a lookup; otherwise the cache by local id is checked
        // before the DB.
        if (id == null) return null

        val cached = chatHistoryCache.getByLocalId(id)
        if (cached != null) return cached

        val dto = chatHistoryDao.getHistory(id)

        chatHistoryCache.cacheSet(dto)
        return dto
    }

    fun getChatHistoryByServerId(sid: Long): ChatHistory? {
        // A linear scan over all cached histories, made before the DB query by server id.
        val cached = chatHistoryCache.cache.values.find { it.sid == sid }
        if (cached != null) {
            return cached
        }

        val dto = chatHistoryDao.getHistoryBySid(sid)
        chatHistoryCache.cacheSet(dto)
        return dto
    }

    fun getLastChatHistory(chatId: String): ChatHistory? {
        // Follows the chat's sidLastMessage; a missing chat or pointer gives null.
        val chatDto = getChat(chatId)
        if (chatDto != null) {
            val lastMessageId = chatDto.sidLastMessage
            if (lastMessageId != null) {
                return getChatHistoryByServerId(lastMessageId)
            }
        }
        return null
    }

    /**
     * @param oldestCreateTime 특정 대화
     * @param newestCreateTime 특정 대화
     * @return 두 대화 사이의 대화 건수
     */
    fun getHistoryCountBetween(chatId: String, oldestCreateTime: Long, newestCreateTime: Long): Int {
        LOG.info("ChatService", "getHistoryCountBetween() chatId=$chatId, oldestCreateTime=$oldestCreateTime, newestCreateTime=$newestCreateTime")
        return chatHistoryDao.getHistoryCountBetween(chatId, oldestCreateTime, newestCreateTime)
    }

    /**
     * @param createTime 특정 대화
     * @param limitCount limit
     * @return 특정 일시 이하의 대화 목록
     */
    fun getHistoryPrevList(chatId: String, createTime: Long, limitCount: Int): List<ChatHistory> {
        LOG.info("ChatService", "getHistoryPrevList() createTime=$createTime, limitCount=$limitCount")

        // The DB list is passed through deduplicate against the cache, then reversed, so callers
        // get the opposite of chatDb.getHistory's order.
        val list = chatHistoryDao.chatDb.getHistory(chatId, createTime, limitCount)
        chatHistoryCache.deduplicate(list)

        list.reverse()
        return list
    }

    fun getOrCreateChat(chatId: String, createdTime: Long): ChatDto2 {
        // An existing chat is returned unchanged; createdTime only sets modTime of a new row.
        val existing = getChat(chatId)
        if (existing != null) {
            return existing
        }

        val dto = ChatDto2()
        dto.chatId = chatId
        dto.modTime = createdTime

        // The new row is inserted and cached but no Chat_modified is posted; callers that then
        // change it call updateChatCache.
        chatDao.chatDb.insertChat(dto)
        chatCache.cacheSet(dto)

        // Don't call notify here!
        return dto
    }

    fun getChatReadMarks(chatId: String): ReadMarkCache {
        // Loaded lazily: the first call for a chat reads its marks under the chatReadMarkCache
        // lock and keeps them until deleteChatData or clearAllChats clears the map.
        if (!chatReadMarksMap.containsKey(chatId)) {
            val cache = ReadMarkCache()
            val readMarks = synchronized(chatReadMarkCache) {
                chatReadMarkCache.config.getReadMarks(chatId)
            }
            for (dto in readMarks) {
                cache.putReadMark(dto)
            }

            chatReadMarksMap.put(chatId, cache)
        }

        return chatReadMarksMap.get(chatId)!!
    }

    fun markHistoryDeleted(chatId: String, serverId: Long) {
        // An unknown server id or an already deleted history returns at once; the history is
        // written before the chat row is looked up.
        val history = getChatHistoryByServerId(serverId) ?: return

        if (history.deleted) return

        history.markDeleted()
        updateChatHistory(history)

        val chat = getChat(chatId) ?: return
        if (history.isUnread()) {
            // Clamped at 0: a count of 0 stays 0 instead of becoming -1.
            chat.unreadCount = Math.max(chat.unreadCount - 1, 0)
            updateChatCache(chat)
        }

        // When the deleted message was the last or last-mentioned one, both pointers are
        // recomputed from the DB.
        if (history.sid == chat.sidLastMessage || history.sid == chat.sidLastMentioned) {
            refreshChatLastMessage(chatId)
        }
    }

    fun insertChatHistory(dto: ChatHistory) {
        // Precondition: a fresh history without a local id. The row id the DB returns is set on
        // dto before it is cached, and listeners get code 1.
        if (dto.id != null) {
            throw RuntimeException("insert() Already inserted! $dto")
        }

        val id = synchronized(chatHistoryDao) {
            chatHistoryDao.chatDb.insertHistory(dto).toInt()
        }
        dto.id = id

        LOG.logFormat(LOG.LEVEL.INFO, "ChatHistoryDaoNew.insert() dto=$dto")
        chatHistoryCache.cacheSet(dto)

        eventListenerMap.broadcast(1, dto)
    }

    fun notifyChatUpdated(chatDto: ChatDto2) {
        // Keyed by chat id, so updates of different chats go through the throttle separately.
        throttler.submit("Chat_modified" + chatDto.chatId) {
            eventHub.post(EventHub.Category.Chat, EventHub.Type.Chat_modified, chatDto)
        }
    }

    fun notifyReadMarkUpdated(chatId: String, serverId: Long) {
        // The key also holds the server id, e.g. chat c1 and id 42 give ChatReadMark_modifiedc142.
        throttler.submit("ChatReadMark_modified" + chatId + serverId) {
            eventHub.post(EventHub.Category.Chat, EventHub.Type.ChatReadMark_modified, ReadMarkEvent(chatId, serverId))
        }
    }

    fun refreshChatLastMessage(chatId: String) {
        // Recomputes the chat's last message, last unread mention and failed flag from the DB, and
        // writes the row once if any of them changed.
        val dto = getChat(chatId) ?: return

        var isDirty = false
        val latest = chatHistoryDao.getLatestMessage(chatId)

        // With no message left the pointer is cleared while modTime stays.
        if (latest != null && dto.sidLastMessage != latest.sid) {
            dto.sidLastMessage = latest.sid
            dto.modTime = latest.ctime
            isDirty = true
        } else if (latest == null && dto.sidLastMessage != null) {
            dto.sidLastMessage = null
            isDirty = true
        }

        //fetch recent message(50개만 가져와서 마지막 메시지가 mention 인지 조회)
        //조회된 값 안에 mention 이 없으면 unset
        val histories = chatHistoryDao.chatDb.getHistory(chatId, Long.MAX_VALUE, 50)
        chatHistoryCache.deduplicate(histories)
        // Only the 50 histories that chatDb.getHistory returns are scanned, so an unread mention
        // outside them clears sidLastMentioned.
        val unreadMentions = histories.filter { !it.deleted && it.isUnread() && it.isIncoming() && it.containsCurrentUserMention() }
        // The reversed find picks the last match in the order the list has.
        val unreadMentionHistory = unreadMentions.reversed().find { it.isUnread() && it.isIncoming() }
        if (unreadMentionHistory != null) {
            dto.sidLastMentioned = unreadMentionHistory.sid
            isDirty = true
        } else if (dto.sidLastMentioned != null) {
            dto.sidLastMentioned = null
            isDirty = true
        }

        val hasFailed = chatHistoryDao.getFailedHistory(chatId) != null
        if (dto.hasFailed != hasFailed) {
            dto.hasFailed = hasFailed
            isDirty = true
        }

        if (isDirty) {
            updateChatCache(dto)
        }
    }

    object ChatHistoryChangeListener : EventHubListener {

        /**
         * Payloads that aren't ChatHistory are ignored, as are histories whose chat row doesn't
         * exist; a null chatId throws.
         */
        override fun onEvent(category: EventHub.Category, type: EventHub.Type, payload: Any?) {
            val historyDto = payload as? ChatHistory

            if (historyDto != null) {
                val chatDto = getChat(historyDto.chatId!!)

                if (chatDto != null) {
                    if (historyDto.shouldUpdateChat()) {
                        // Compares the raw ctime, so an entry carrying the large offset counts as
                        // newer than a chat whose modTime was stored without it;
                        // updateChatFromHistory then stores the time without the offset.
                        if (chatDto.modTime < historyDto.ctime) {
                            updateChatFromHistory(historyDto)
                        }

                        // Posted when this history is the chat's last message, so the chat list
                        // shows its new state.
                        if (chatDto.sidLastMessage == historyDto.sid) { // 채팅방 목록 업데이트를 위해 갱신된 chatDto를 노출
                            notifyChatUpdated(chatDto)
                        }

                        // applyReceivedMessage works from the incoming sid; the row is written
                        // only when it returns true.
                        if (historyDto.isIncoming() && applyReceivedMessage(chatDto, historyDto.sid)) {
                            updateChatCache(chatDto)
                        }
                    }

                    // maintain chatDto status
                    if (StatusType.FAILED == historyDto.status) {
                        // The chat is re-read under the ChatService lock, the same one
                        // updateLastReadServerId holds, and hasFailed is only set here, never
                        // cleared.
                        val failedChatId = historyDto.chatId!!
                        synchronized(ChatService) {
                            val chat = getChat(failedChatId)
                            if (chat != null && !chat.hasFailed) {
                                chat.hasFailed = true
                                updateChatCache(chat)
                            }
                        }
                    }

                    // Once a message of a chat with hasFailed becomes SENT, refreshChatLastMessage
                    // recomputes hasFailed from the failed histories left.
                    if (chatDto.hasFailed && StatusType.SENT == historyDto.status) {
                        refreshChatLastMessage(historyDto.chatId!!)
                    }

                    //UNSENT 상태로 변경되었을 경우 마지막 대화라면 채팅방 목록을 업데이트 해준다.
                    if (StatusType.UNSENT == historyDto.status && chatDto.sidLastMessage == historyDto.sid) {
                        refreshChatLastMessage(historyDto.chatId!!)
                    }
                }
            }
        }
    }

    fun addEventListener(chatId: String, eventListener: ChatEventListener) {
        if (!eventListenerMap.listeners.containsKey(chatId)) {
            val set = Collections.newSetFromMap(ConcurrentHashMap<ChatEventListener, Boolean>())
            eventListenerMap.listeners.put(chatId, set)
        }

        eventListenerMap.listeners[chatId]!!.add(eventListener)
    }

    fun removeAddFriendAlert(chatId: String) {
        // 1. retrieve chatDto
        getChat(chatId) ?: return

        // 2. load history from cache
        var chatMessageAlert = chatHistoryCache.cache.values.find { it.chatId == chatId && HistoryType.ADD_FRIEND_ALERT == it.type }

        // 3. check cache then load history from db
        if (chatMessageAlert == null) {
            chatMessageAlert = chatHistoryDao.historyBy(chatId)
        }

        // 4. delete
        if (chatMessageAlert != null) {
            deleteChatHistory(chatMessageAlert)
        }
    }

    fun requestChatChecked(chatId: String) {
        // Checks again inside the lock on the holder class before creating the executor, so
        // callers that race on first use see one executor created.
        if (MessageJobHolder.executor == null) {
            synchronized(MessageJobHolder::class.java) {
                if (MessageJobHolder.executor == null) {
                    MessageJobHolder.executor = ExecutorRegistry.createSerialExecutor("LegyApi")
                }
            }
        }

        // Each request becomes a job named after the chat id, and requestSendChatChecked runs on
        // the executor's thread.
        MessageJobHolder.executor.execute(object : ForwardPurgeableJob("ChatUtil.requestChatChecked.$chatId") {
            override fun run() {
                requestSendChatChecked(chatId)
            }
        })
    }

    // The names the callers of the former ChatUtil use, served by the members above.

    /** True when every one of the chats has its notifications off; see isAllNotificationOff. */
    @JvmStatic
    fun areAllNotificationsOff(chatIds: List<String>): Boolean = isAllNotificationOff(ArrayList(chatIds))

    /** The chat the user has open now (the chat room screen sets lastChatId), or null. */
    fun getCurrentChatId(): String? = lastChatId

    /** The title the chat list shows: the contact, group or room name (a room lists its members). */
    fun getChatTitleWithMembers(chatId: String): String = app.chat.api.ChatTitles.getChatTitle(chatId)

    /** The number of chats in the chat list. */
    fun getChatListSize(): Int = allChats.size

    /** The unread messages of all chats together. */
    fun getTotalUnreadCount(): Int = allChats.sumOf { it.unreadCount }

    /** Makes a chat row for the id if there is none yet, so messages can be sent to it. */
    fun ensureChatExists(chatId: String) {
        // A new chat takes the device clock as modTime; an existing one is left as is, and nothing
        // is posted either way.
        getOrCreateChat(chatId, System.currentTimeMillis())
    }

    fun createChatIfAbsent(chatId: String) = ensureChatExists(chatId)

    fun ensureChatRoom(chatId: String) = ensureChatExists(chatId)

    /**
     * Leaves the chat from the chat list: a group is left on the server (deleteSelfFromChat, which
     * then deletes the local chat); any other chat is deleted as deleteChat does.
     */
    fun leaveChat(chatId: String) {
        // Only GROUP ids go through ChatApi.deleteSelfFromChat; every other id, including ROOM,
        // goes to deleteChat.
        if (ChatType.GROUP == chatId.parseMidType()) {
            ChatApi.deleteSelfFromChat(chatId)
        } else {
            deleteChat(chatId)
        }
    }

    /**
     * A member left a group (NOTIFIED_LEAVE_GROUP): when it is this account the local chat goes,
     * otherwise the group is read again so its member list is current.
     */
    fun notifyLeaveGroup(groupId: String?, mid: String?, createdTime: Long) {
        if (groupId == null) return
        // When this account is the one that left, only local data is removed, with no server call.
        if (mid != null && ContactUtil.isMyMid(mid)) {
            deleteChatData(groupId)
        } else {
            ChatApi.enqueueGroupRefresh(groupId)
        }
    }

    /** Turns the chat's notifications on or off, as updateNotification does. */
    fun setNotificationOn(chatId: String, on: Boolean) = updateNotification(chatId, on)

    /** The local message cache (Kotlin form of the chatHistoryCache field). */
    @JvmStatic
    fun getChatHistoryCache(): ChatHistoryDao = chatHistoryCache

    /** The message table queries (Kotlin form of the chatHistoryDao field). */
    @JvmStatic
    fun getChatHistoryDao(): ChatHistoryQuery = chatHistoryDao

    /**
     * The keep chat: the chat with the user's own mid (see ChatListTask), shown under a fixed
     * title and without call buttons.
     */
    @JvmStatic
    fun isRtoR(chatId: String?): Boolean = chatId != null && app.chat.contact.ContactUtil.isMyMid(chatId)


    // Member changes reported by the operation handlers (app.main.operation): when this account is
    // one of the members that went, the local chat goes; otherwise the group or room is read again
    // from the server so its member list is current.

    /** Members were removed from the chat by actorMid (NOTIFIED_KICKOUT_FROM_GROUP and the like). */
    fun onMembersRemoved(chatId: String?, actorMid: String?, mids: List<*>?, createdTime: Long) =
        onMembersGone(chatId, mids)

    /** Invitations of these members were cancelled by actorMid. */
    fun onMembersKicked(chatId: String?, actorMid: String?, mids: List<*>?, createdTime: Long) =
        onMembersGone(chatId, mids)

    /** The group's invitations changed (opType names the operation): see onMembersGone. */
    fun inviteGroupMembers(opType: String?, chatId: String?, mids: List<*>?, revision: Long) =
        onMembersGone(chatId, mids)

    /**
     * These members were invited into the group by actorMid. An invitation of this account makes
     * the group an invited one, read now so that its name titles the invitation's notification.
     */
    fun onMembersInvited(chatId: String?, actorMid: String?, mids: List<*>?, createdTime: Long) {
        // Entries that aren't strings are ignored in the check; without this account among them,
        // the group or room is just read again.
        if (chatId != null && mids != null && mids.any { it is String && ContactUtil.isMyMid(it) }) {
            ChatApi.invitedGroupSet.add(chatId)
            runSafely { ChatApi.fetchGroupChats(chatId) }
            NotiManager.addGroupInvitation(chatId, actorMid, createdTime)
        } else {
            refreshMembers(chatId)
        }
    }

    /** These members were invited into the room by actorMid. */
    fun onRoomMembersAdded(chatId: String?, actorMid: String?, mids: List<*>?, createdTime: Long) =
        refreshMembers(chatId)

    /** These members joined the room on actorMid's invitation. */
    fun onMembersJoined(chatId: String?, actorMid: String?, mids: List<*>?, createdTime: Long) =
        refreshMembers(chatId)

    /** The member accepted the group invitation. */
    fun onUserAcceptedInvitation(chatId: String?, mid: String?, createdTime: Long) = refreshMembers(chatId)

    /** The member was removed from the room. */
    fun onRoomMemberKicked(chatId: String?, mid: String?, createdTime: Long) = onMembersGone(chatId, listOf(mid))

    /** The member left the room. */
    fun onRoomMemberLeft(chatId: String?, mid: String?, createdTime: Long) = onMembersGone(chatId, listOf(mid))

    /** The member left the group. */
    fun onMemberLeft(chatId: String?, mid: String?, createdTime: Long) = notifyLeaveGroup(chatId, mid, createdTime)

    /** Someone (kickerMid) removed members from the group: its member list is read again. */
    fun onMemberKicked(chatId: String?, kickerMid: String?, createdTime: Long) = refreshMembers(chatId)

    /** The group changed on the server (UPDATE_GROUP): it is read again. */
    fun updateGroup(chatId: String?, authToken: String?, senderMid: String?, revision: Long) = refreshMembers(chatId)

    private fun onMembersGone(chatId: String?, mids: List<*>?) {
        if (chatId == null) return
        // Example: onRoomMemberLeft with a null mid passes listOf(null), which matches nothing, so
        // the room is reloaded. When this account is among the mids, the chat leaves both group
        // sets and ChatApi.groupChatDao.removeMessage runs before the local chat data is deleted.
        if (mids != null && mids.any { it is String && ContactUtil.isMyMid(it) }) {
            ChatApi.joinedGroupSet.remove(chatId)
            ChatApi.invitedGroupSet.remove(chatId)
            ChatApi.groupChatDao.removeMessage(chatId)
            deleteChatData(chatId)
        } else {
            refreshMembers(chatId)
        }
    }

    private fun refreshMembers(chatId: String?) {
        if (chatId == null) return
        // Groups are queued for refresh, rooms reload inside runSafely, and other types do
        // nothing.
        when (chatId.parseMidType()) {
            ChatType.GROUP -> ChatApi.enqueueGroupRefresh(chatId)
            ChatType.ROOM -> runSafely { ChatApi.refreshRoom(chatId) }
            else -> {}
        }
    }

}
