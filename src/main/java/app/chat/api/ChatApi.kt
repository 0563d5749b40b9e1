package app.chat.api

import app.cache.factory.CacheFactory
import app.chat.contact.ContactCache
import app.chat.group.util.ChatServiceRegistry
import app.core.AppRuntime
import app.executor.ForwardPurgeableJob
import app.job.holder.LocalStoreBackgroundJobHolder
import app.executor.ExecutorRegistry
import app.executor.SerialExecutor
import app.migration.StringSetStore
import app.net.transport.ServiceFactory
import app.provider.DefaultProvider
import app.rpc.result.Chat
import app.rpc.result.ChatRequest
import app.rpc.result.ChatType
import app.rpc.result.Contact
import app.rpc.result.GetAllChatMidsRequest
import app.rpc.result.Room
import app.rpc.result.RpcClient2
import app.rpc.result.SyncType
import app.store.wrap.ValueCache
import app.util.EventDispatcher
import com.linecorp.linelite.app.main.chat.ChatService
import com.linecorp.linelite.app.main.chat.group.InvitedGroupSetDao
import com.linecorp.linelite.app.main.chat.group.JoinedGroupSetDao
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.store.StoreManager
import com.linecorp.linelite.ui.android.parseMidType
import java.util.function.Supplier

/**
 * Group chats and rooms as the screens see them. Group chats live in the CHAT store of
 * ChatServiceRegistry (groupChatDao); rooms in a ROOM value cache with one global and one
 * per-room dispatcher. Server reads go through the talk client (getChats, getRoom).
 */
object ChatApi {

    @JvmField
    val instance: ChatApi = this

    @JvmStatic
    fun getInstance(): ChatApi = this

    // One talk-client factory, under the names the callers use.
    @JvmField
    val serviceFactory: ServiceFactory = AppRuntime.thriftClientFactory
    @JvmField
    val clientFactory: ServiceFactory = serviceFactory
    @JvmField
    val thriftClient: ServiceFactory = serviceFactory
    @JvmField
    val clientProvider: Supplier<RpcClient2> = Supplier { serviceFactory.createS4Service() }

    @JvmField
    val groupChatDao: ChatServiceRegistry = ChatServiceRegistry.getInstance()

    @JvmField
    val joinedGroupSetDao: StringSetStore = JoinedGroupSetDao.instance
    @JvmField
    val joinedGroupSet: StringSetStore = joinedGroupSetDao
    @JvmField
    val invitedGroupSetDao: StringSetStore = InvitedGroupSetDao.instance
    @JvmField
    val invitedGroupSet: StringSetStore = invitedGroupSetDao

    // Background group refreshes and room lookups are served by this object itself.
    @JvmField
    val groupLoader: ChatApi = this
    @JvmField
    val groupUpdater: ChatApi = this
    @JvmField
    val roomDao: ChatApi = this

    @JvmField
    val readChatIds = UnreadChatIds()

    private val roomStore: ValueCache by lazy {
        ValueCache(StoreManager.getInstance().getBinaryKeyValueStore(StoreManager.StoreType.ROOM),
            CacheFactory(), LocalStoreBackgroundJobHolder.getLocalStoreBackgroundJobManager())
    }
    private val refreshExecutor: SerialExecutor by lazy { ExecutorRegistry.createSerialExecutor("GroupRefresh") }
    private val roomEventManager: EventDispatcher = DefaultProvider.INSTANCE.createContext()
    private val roomUpdateEventManagers = HashMap<String, EventDispatcher>()

    /** The ids of the chats that have unread messages, taken from the chat list when asked. */
    class UnreadChatIds {
        fun snapshot(): Set<String> =
            ChatService.instance.allChats.filter { it.unreadCount > 0 }.map { it.chatId }.toSet()
    }

    @JvmStatic
    fun getMyMid(): String? = AppRuntime.lineAccountInfo.mid

    // Group chats

    @JvmStatic
    fun getGroupChat(chatId: String): Chat? = groupChatDao.get(chatId)

    @JvmStatic
    fun getChat(chatId: String): Chat? = getGroupChat(chatId)

    /** Fires with the chatMid whenever any group chat is saved or removed. */
    @JvmStatic
    fun getGroupEventManager(): EventDispatcher = groupChatDao.getDefaultService()

    @JvmStatic
    fun getEventManager(): EventDispatcher = getGroupEventManager()

    /** Reads the chats from the server, members and invitees included, and stores each one. */
    @JvmStatic
    fun fetchGroupChats(vararg chatIds: String) {
        if (chatIds.isEmpty()) return
        val request = ChatRequest()
        request.chatMids = chatIds.toMutableList()
        request.setWithMembers(true)
        request.setWithInvitees(true)
        val chats = serviceFactory.createS4Service().getChats(request).chats ?: return
        for (chat in chats) {
            groupChatDao.save(chat)
        }
    }

    /** Runs fetchGroupChats(chatId) later, one refresh at a time; a failure is only logged. */
    fun enqueueGroupRefresh(chatId: String) {
        refreshExecutor.execute(object : ForwardPurgeableJob("ChatApi.enqueueGroupRefresh.$chatId") {
            override fun run() {
                try {
                    fetchGroupChats(chatId)
                } catch (e: Exception) {
                    LOG.logException(e, "ChatApi.enqueueGroupRefresh() chatId=$chatId")
                }
            }
        })
    }

    /** Reads every joined and invited group chat from the server again and stores it. */
    @JvmStatic
    fun syncGroups() {
        val ids = LinkedHashSet<String>()
        ids.addAll(joinedGroupSet.getSet())
        ids.addAll(invitedGroupSet.getSet())
        fetchGroupChats(*ids.toTypedArray())
    }

    @JvmStatic
    fun refreshAllGroups() = syncGroups()

    /**
     * Reads from the server the ids of the chats this account is a member of or invited to, and
     * stores them as the joined and invited group sets that syncGroups reads.
     */
    @JvmStatic
    fun syncGroupIds(syncReason: SyncType) {
        val request = GetAllChatMidsRequest()
        request.withMemberChats = true
        request.setWithMemberChatsIsSet(true)
        request.withInvitedChats = true
        request.setWithInvitedChatsIsSet(true)
        val response = serviceFactory.createS4Service().getAllChatMids(request, syncReason)
        joinedGroupSet.save(HashSet(response.memberChatMids ?: emptySet<String>()))
        invitedGroupSet.save(HashSet(response.invitedChatMids ?: emptySet<String>()))
    }

    // Rooms

    @JvmStatic
    fun getRoom(roomId: String): Room? = roomStore.getOrDefault(roomId, null) as Room?

    @JvmStatic
    @JvmOverloads
    fun findRoom(roomId: String, defaultValue: Room? = null): Room? = getRoom(roomId) ?: defaultValue

    @JvmStatic
    fun hasRoom(roomId: String): Boolean = getRoom(roomId) != null

    /** Reads the room from the server and stores it, so the next getRoom finds it. */
    @JvmStatic
    fun fetchRoom(roomId: String): Room {
        val room = serviceFactory.createS4Service().getRoom(roomId)
        saveRoom(roomId, room)
        return room
    }

    @JvmStatic
    fun refreshRoom(roomId: String) {
        fetchRoom(roomId)
    }

    /** Asks the server for a new room with these users and stores it; the room is returned. */
    @JvmStatic
    fun createRoom(mids: List<String>): Room {
        val room = serviceFactory.createS4Service().createRoom(0, mids)
        saveRoom(room.mid, room)
        return room
    }

    /**
     * After the server has taken the invitation: adds the mids the stored room lacks (with the
     * known contact, or a contact holding only the mid) and stores the room again.
     */
    @JvmStatic
    fun addMembersToRoom(roomId: String, mids: List<String>) {
        val room = getRoom(roomId) ?: return
        val members = room.contacts ?: ArrayList<Contact>().also { room.contacts = it }
        for (mid in mids) {
            if (members.none { it.mid == mid }) {
                members.add(ContactCache.getInstance().get(mid, null) ?: Contact().also { it.mid = mid })
            }
        }
        saveRoom(roomId, room)
    }

    /** Fires with the room id whenever any room is stored. */
    @JvmStatic
    fun getRoomEventManager(): EventDispatcher = roomEventManager

    /** Fires with the room id whenever this one room is stored. */
    @JvmStatic
    @Synchronized
    fun getRoomChatUpdateEventManager(roomId: String): EventDispatcher =
        roomUpdateEventManagers.getOrPut(roomId) { DefaultProvider.INSTANCE.createContext() }

    private fun saveRoom(roomId: String, room: Room) {
        roomStore.set(roomId, room)
        roomEventManager.dispatch(roomId)
        getRoomChatUpdateEventManager(roomId).dispatch(roomId)
    }

    // Either kind

    /** Group: its member map; room: its contacts plus this account; 0 when unknown. */
    @JvmStatic
    fun getChatMemberCount(chatId: String): Int = when (parseMidType(chatId)) {
        ChatType.GROUP -> getGroupChat(chatId)?.extra?.groupExtra?.memberMids?.size ?: 0
        ChatType.ROOM -> getRoom(chatId)?.members?.let { it.size + 1 } ?: 0
        else -> 0
    }

    @JvmStatic
    fun isMemberOfChat(chatId: String, mid: String): Boolean = when (parseMidType(chatId)) {
        ChatType.GROUP -> getGroupChat(chatId)?.extra?.groupExtra?.memberMids?.containsKey(mid) ?: false
        ChatType.ROOM -> mid == getMyMid() || getRoom(chatId)?.members?.any { it.mid == mid } ?: false
        else -> false
    }

    /** Drops the stored group chats and rooms, as on logout or a data reset. */
    @JvmStatic
    fun clearCaches() {
        groupChatDao.store.clear()
        roomStore.clear()
    }

    // Group membership calls, sent to the talk service one request at a time.

    fun logRequest(request: Any?) {
        LOG.infoFormat("ChatApi", "==> $request")
    }

    fun logResponse(response: Any?) {
        LOG.infoFormat("ChatApi", "<== $response")
    }

    fun onRequest(request: Any?) = logRequest(request)

    fun onResponse(response: Any?) = logResponse(response)

    /** Joins a group this account was invited to, then reloads the group so its members show. */
    fun acceptChatInvitation(chatMid: String) {
        val request = app.rpc.result.AcceptChatInvitationRequest()
        request.reqSeq = 0
        request.setReqSeqIsSet(true)
        request.chatMid = chatMid
        logRequest(request)
        val args = app.rpc.result.AcceptChatInvitationArgs()
        args.request = request
        val client = clientProvider.get()
        client.sendBase("acceptChatInvitation", args)
        val result = app.rpc.result.AcceptChatInvitationResult()
        client.receiveBase(result, "acceptChatInvitation")
        if (result.success == null) throw result.e ?: org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "")
        logResponse(result.success)
        enqueueGroupRefresh(chatMid)
    }

    /** Leaves the group: drops it from the joined set and deletes the stored chat and its messages. */
    fun deleteSelfFromChat(chatMid: String) {
        val request = app.rpc.result.DeleteSelfFromChatRequest()
        request.reqSeq = 0
        request.setReqSeqIsSet(true)
        request.chatMid = chatMid
        logRequest(request)
        val args = app.rpc.result.DeleteSelfFromChatArgs()
        args.request = request
        val client = clientProvider.get()
        client.sendBase("deleteSelfFromChat", args)
        val result = app.rpc.result.DeleteSelfFromChatResult()
        client.receiveBase(result, "deleteSelfFromChat")
        if (result.success == null) throw result.exception ?: org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "")
        logResponse(result.success)
        joinedGroupSetDao.remove(chatMid)
        groupChatDao.removeMessage(chatMid)
        ChatService.instance.deleteChat(chatMid)
    }

    /** Invites the users into the chat, then reloads it so the new invitees show. */
    fun inviteIntoChat(chatMid: String, mids: Collection<String>) {
        val request = app.rpc.result.InviteIntoChatRequest()
        request.reqSeq = 0
        request.setReqSeqIsSet(true)
        request.chatMid = chatMid
        request.targetUserMids = HashSet(mids)
        logRequest(request)
        val args = app.rpc.result.InviteIntoChatArgs()
        args.request = request
        val client = clientProvider.get()
        client.sendBase("inviteIntoChat", args)
        val result = app.rpc.result.InviteIntoChatResult()
        client.receiveBase(result, "inviteIntoChat")
        if (result.success == null) throw result.error ?: org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "")
        logResponse(result.success)
        fetchGroupChats(chatMid)
    }

    fun inviteIntoGroup(chatMid: String?, mids: Collection<String>) = inviteIntoChat(chatMid!!, mids)

    /** Removes the users from the group, then reloads it so they drop out of its members. */
    fun deleteOthersFromChat(chatMid: String, mids: Collection<String>) {
        val request = app.rpc.result.DeleteOtherFromChatRequest()
        request.reqSeq = 0
        request.setReqSeqIsSet(true)
        request.chatMid = chatMid
        request.targetUserMids = HashSet(mids)
        logRequest(request)
        val args = app.rpc.result.DeleteOtherFromChatArgs()
        args.request = request
        val client = clientProvider.get()
        client.sendBase("deleteOtherFromChat", args)
        val result = app.rpc.result.DeleteOtherFromChatResult()
        client.receiveBase(result, "deleteOtherFromChat")
        if (result.success == null) throw result.error ?: org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "")
        logResponse(result.success)
        fetchGroupChats(chatMid)
    }

    /** After cancelChatInvitation: takes the users out of the stored group's invitees. */
    fun removeInvitees(chatMid: String, mids: Collection<String>) {
        val chat = getGroupChat(chatMid) ?: return
        val invitees = chat.extra?.groupExtra?.inviteeMids ?: return
        for (mid in mids) {
            invitees.remove(mid)
        }
        groupChatDao.save(chat)
    }
}
