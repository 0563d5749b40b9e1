package app.notify.handler

import app.chat.receive.ChatOpenHandler
import app.chat.receive.ChatRemoveHandler
import app.chat.receive.ReceiveMessageHandler2
import app.chat.receive.RegisterE2eePublicKeyHandler
import app.chat.receive.RegisterUserIdHandler
import app.chat.receive.SendMessageHandler
import app.chat.receive.UnblockContactHandler
import app.rpc.result.OpType
import com.linecorp.linelite.app.main.operation.notify.NotifiedInviteIntoGroupHandler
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
        addHandler(OpType.RECEIVE_MESSAGE, ReceiveMessageHandler2())
        addHandler(OpType.SEND_CHAT_CHECKED, ChatOpenHandler())
        addHandler(OpType.SEND_CHAT_REMOVED, ChatRemoveHandler())
        addHandler(OpType.REGISTER_USERID, RegisterUserIdHandler())
        addHandler(OpType.UNBLOCK_CONTACT, UnblockContactHandler())
        addHandler(OpType.REGISTER_E2EE_PUBLICKEY, RegisterE2eePublicKeyHandler())
        // Read marks other members send: ViewInjector.onOperation stores them (ChatReadCache).
        addHandler(OpType.NOTIFIED_READ_MESSAGE, ViewInjector())
        // Invitations into a group, this account's own among them: ChatService.onMembersInvited.
        addHandler(OpType.NOTIFIED_INVITE_INTO_CHAT, NotifiedInviteIntoGroupHandler())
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
