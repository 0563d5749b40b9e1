/*
 * Builds selectable chat rows from every chat the chat service holds and posts them to the view
 * model's bus in a single SelectableItemsEvent. Group chats without a name are dropped. User chats
 * that fail isValidChatId are also dropped when their contact is missing from the cache or is
 * blocked.
 */
package app.viewmodel.task

import app.chat.group.util.ChatHelper
import app.chat.contact.ContactCache
import app.chat.contact.ContactUtil
import app.job.JobTask
import app.rpc.result.ChatType
import app.ui.listitem.CheckableChatItem
import app.ui.listitem.CheckableKeepChatItem
import app.viewmodel.ViewModelStore
import com.linecorp.linelite.app.main.chat.ChatService
import com.linecorp.linelite.ui.android.parseMidType
import org.greenrobot.eventbus.EventBus

class ChatListBuilder(
    val presenter: ChatListViewModel,
    val eventBus: EventBus,
    module: ViewModelStore
) : JobTask(module) {

    override fun doJob() {
        val itemViewModels = ArrayList<app.list.adapter.ItemBinder<*>>()
        val allChatDtos = ChatService.instance.allChats
        for (dto in allChatDtos) {
            val chatId = dto.chatId
            val groupType = parseMidType(chatId)
            // A group chat with no group name never appears in the selectable list.
            if (groupType == ChatType.GROUP && !ChatHelper.hasGroupName(chatId)) continue
            // User chats that pass isValidChatId skip this contact check. The rest need a cached
            // contact that is not blocked.
            if (groupType == ChatType.USER && !ChatService.isValidChatId(chatId)) {
                if (ContactCache.getInstance()[chatId, null] == null) continue
                val contact = ContactCache.getInstance()[chatId, null]
                if (ContactUtil.isBlocked(contact, true)) continue
            }
            // Ids that pass isValidChatId get the keep-chat row type; all other ids get the plain
            // checkable row.
            itemViewModels.add(
                if (ChatService.isValidChatId(chatId))
                    CheckableKeepChatItem(eventBus, chatId)
                else CheckableChatItem(eventBus, chatId)
            )
        }
        // The event is posted even when every chat was filtered out, so each run sends exactly one
        // event.
        presenter.eventBus.post(SelectableItemsEvent(itemViewModels))
    }
}
