package app.notify.handler

import app.chat.receive.ChatOpenHandler
import app.chat.receive.ChatRemoveHandler
import app.chat.receive.ReceiveMessageHandler
import app.chat.receive.RegisterE2eePublicKeyHandler
import app.chat.receive.RegisterUserIdHandler
import app.chat.receive.SendMessageHandler
import app.chat.receive.UnblockContactHandler
import app.rpc.result.OpType
import com.linecorp.linelite.app.main.chat.ChatService
import com.linecorp.linelite.app.main.chat.setUnsent
import com.linecorp.linelite.app.main.operation.notify.NotifiedInviteIntoGroupHandler
import com.linecorp.linelite.app.main.operation.handler.UnblockContactQuietHandler
import com.linecorp.linelite.app.main.operation.handler.UpdateGroupHandler
import com.linecorp.linelite.app.main.operation.handler.UpdateProfileHandler
import com.linecorp.linelite.app.main.operation.handler.UpdateSettingsHandler
import com.linecorp.linelite.app.main.operation.notify.NotifiedCancelInvitationHandler
import com.linecorp.linelite.app.main.operation.notify.NotifiedE2eeKeyUpdateHandler
import com.linecorp.linelite.app.main.operation.notify.NotifiedInviteIntoRoomHandler
import com.linecorp.linelite.app.main.operation.notify.NotifiedKickoutHandler
import com.linecorp.linelite.app.main.operation.notify.NotifiedLeaveChatHandler
import com.linecorp.linelite.app.main.operation.notify.NotifiedUpdateChatHandler
import com.linecorp.linelite.app.main.operation.processor.NotifiedRedirectProcessor
import com.linecorp.linelite.ui.android.share.ContactNotificationHandler
import com.linecorp.linelite.ui.android.common.ViewInjector

/**
 * The handlers OperationProcessor calls: a set per operation type, and a set of handlers that see
 * every operation. Each set is also its own lock; the processor copies a set under that lock before
 * calling the handlers, so handlers may be added or removed while operations are processed.
 */
class OperationHandlerRegistry {

    /** Handlers by operation type. Also named handlers by the views that remove themselves. */
    @JvmField
    val handlersByType = HashMap<OpType, HashSet<OperationHandler>>()

    @JvmField
    val handlers: HashMap<OpType, HashSet<OperationHandler>> = handlersByType

    /** Handlers called for every operation, after the ones registered for its type. */
    @JvmField
    val anyTypeHandlers = HashSet<OperationHandler>()

    init {
        // The handlers of the receive path, one per operation type they process.
        addHandler(OpType.SEND_MESSAGE, SendMessageHandler())
        addHandler(OpType.RECEIVE_MESSAGE, ReceiveMessageHandler())
        addHandler(OpType.SEND_CHAT_CHECKED, ChatOpenHandler())
        addHandler(OpType.SEND_CHAT_REMOVED, ChatRemoveHandler())
        addHandler(OpType.REGISTER_USERID, RegisterUserIdHandler())
        addHandler(OpType.UNBLOCK_CONTACT, UnblockContactHandler())
        // This account's own add, block and contact settings (favourite, name, hide), made on any device: param1 the contact.
        addHandler(OpType.ADD_CONTACT, UnblockContactHandler())
        addHandler(OpType.MENU_BLOCK_CONTACT, UnblockContactHandler())
        addHandler(OpType.UPDATE_CONTACT, UnblockContactHandler())
        addHandler(OpType.REGISTER_E2EE_PUBLICKEY, RegisterE2eePublicKeyHandler())
        // Read marks other members send: ViewInjector.onOperation stores them (ChatReadCache).
        addHandler(OpType.NOTIFIED_READ_MESSAGE, ViewInjector())
        // Invitations into a group, this account's own among them: ChatService.onMembersInvited.
        addHandler(OpType.NOTIFIED_INVITE_INTO_CHAT, NotifiedInviteIntoGroupHandler())
        // Other members' changes of a group or room, and this account's own changes made elsewhere (UPDATE_CHAT).
        addHandler(OpType.NOTIFIED_UPDATE_CHAT, NotifiedUpdateChatHandler())
        addHandler(OpType.UPDATE_CHAT, NotifiedUpdateChatHandler())
        addHandler(OpType.NOTIFIED_ACCEPT_CHAT_INVITATION, NotifiedUpdateChatHandler())
        addHandler(OpType.NOTIFIED_DELETE_SELF_FROM_CHAT, NotifiedLeaveChatHandler())
        addHandler(OpType.NOTIFIED_LEAVE_CHAT, NotifiedLeaveChatHandler())
        addHandler(OpType.NOTIFIED_DELETE_OTHER_FROM_CHAT, NotifiedKickoutHandler())
        addHandler(OpType.NOTIFIED_KICKOUT_FROM_GROUP, NotifiedKickoutHandler())
        addHandler(OpType.NOTIFIED_CANCEL_CHAT_INVITATION, NotifiedCancelInvitationHandler())
        addHandler(OpType.NOTIFIED_CANCEL_INVITATION_GROUP, NotifiedCancelInvitationHandler())
        addHandler(OpType.NOTIFIED_INVITE_INTO_ROOM, NotifiedInviteIntoRoomHandler())
        addHandler(OpType.UPDATE_GROUP, UpdateGroupHandler())
        addHandler(OpType.NOTIFIED_E2EE_KEY_UPDATE, NotifiedE2eeKeyUpdateHandler())
        addHandler(OpType.UPDATE_PROFILE, UpdateProfileHandler())
        addHandler(OpType.UPDATE_SETTINGS, UpdateSettingsHandler())
        addHandler(OpType.NOTIFIED_UNBLOCK_CONTACT, UnblockContactQuietHandler())
        // A friend's own profile change (param1 the friend): the contact is fetched again.
        addHandler(OpType.NOTIFIED_UPDATE_PROFILE, UnblockContactQuietHandler())
        addHandler(OpType.NOTIFIED_RECOMMEND_CONTACT, ContactNotificationHandler())
        addHandler(OpType.NOTIFIED_REDIRECT, object : OperationHandler {
            override fun handle(op: app.rpc.result.Operation) = NotifiedRedirectProcessor().onOperation(op)
        })
        // A message unsent by its sender, this account (on any device) or another member: param2 its id.
        val unsent = object : OperationHandler {
            override fun handle(op: app.rpc.result.Operation) {
                val history = ChatService.getChatHistoryByServerId(op.param2?.toLongOrNull() ?: return) ?: return
                history.setUnsent()
                ChatService.updateChatHistory(history)
            }
        }
        addHandler(OpType.DESTROY_MESSAGE, unsent)
        addHandler(OpType.NOTIFIED_DESTROY_MESSAGE, unsent)
        // A sticker package this account bought or downloaded on another device: the owned packages are synced again.
        addHandler(OpType.NOTIFIED_UPDATE_PURCHASES, object : OperationHandler {
            override fun handle(op: app.rpc.result.Operation) = app.sticker.StickerPackageSyncer.refreshAsync()
        })
        // A call to this account (its push wakes the fetch): param1 the caller, param3 the call's push data.
        addHandler(OpType.NOTIFIED_RECEIVED_CALL, object : OperationHandler {
            override fun handle(op: app.rpc.result.Operation) = com.linecorp.linelite.app.module.voip.ReceiveCallAction(op.param3, op.param1).invoke()
        })
    }

    fun addHandler(type: OpType, handler: OperationHandler) {
        val set = synchronized(handlersByType) {
            handlersByType.getOrPut(type) { HashSet() }
        }
        synchronized(set) {
            set.add(handler)
        }
    }

    fun addGlobalHandler(handler: OperationHandler) {
        synchronized(anyTypeHandlers) {
            anyTypeHandlers.add(handler)
        }
    }

    companion object {
        /** Created on first use; creating it registers the receive handlers above. */
        @JvmField
        val instance = OperationHandlerRegistry()

        @JvmStatic
        fun getInstance(): OperationHandlerRegistry = instance
    }
}
