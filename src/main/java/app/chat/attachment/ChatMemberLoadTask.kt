/*
 * Loads the member ids of a group or room chat, turns each one into a FriendItem and posts the
 * list on the presenter's event bus as a ChatMemberItemsEvent. Nothing is posted when the chat is
 * neither a group nor a room, or when the chat lookup returns null.
 */
package app.chat.attachment

import app.chat.api.ChatApi
import app.core.AppRuntime
import app.job.JobTask
import app.list.adapter.ItemBinder as RecyclerItem
import app.ui.listitem.FriendItem
import app.viewmodel.ViewModelStore
import com.linecorp.linelite.ui.android.parseMidType
import app.rpc.result.Contact
import app.rpc.result.ChatType as MidType

class ChatMemberLoadTask(
        val presenter: ChatMembersPresenter,
        val chatMid: String,
        presenterStore: ViewModelStore
) : JobTask(presenterStore) {

    public override fun doJob() {

        val dest: MutableList<String> = when (parseMidType(chatMid)) {
            MidType.GROUP -> {
                ChatApi.getGroupChat(chatMid)?.let {
                    data -> data.extra.groupExtra.memberMids.keys.toMutableList()
                }
            }
            MidType.ROOM ->{
                ChatApi.getRoom(chatMid)?.let {
                    data ->
                    data.contacts.map { (it as Contact).mid }.toMutableList().apply {
                        // The signed-in account's mid is appended to the room's contact mids, and
                        // the !! throws if that mid is null.
                        add(AppRuntime.lineAccountInfo.mid!!)
                    }
                }
            }
            else -> return
        } ?: return

        val items = ArrayList<RecyclerItem<*>>()
        dest.forEach {
            mid ->
            val itemData = FriendItem(presenter.eventBus, mid, null, "", true).apply {
                FriendItem.updateIconRes(this)
            }
            // The signed-in account goes first and the rest keep their source order, so members A,
            // me, B become me, A, B.
            if(mid == AppRuntime.lineAccountInfo.mid) {
                items.add(0, itemData)
            } else {
                items.add(itemData)
            }
        }
        presenter.eventBus.post(ChatMemberItemsEvent(items))
    }
}
