/*
 * Finds members of a chat whose display name contains a keyword and posts them as mention
 * suggestions. Members come from the room's member list or from the group's member mid keys. User
 * chats and ids that don't parse give none. The list is filtered, matched, wrapped in items, and
 * posted together with the chat id.
 */
package app.viewmodel.task

import app.chat.api.ChatApi
import app.chat.contact.ContactUtil
import org.greenrobot.eventbus.EventBus
import app.job.Job
import app.rpc.result.ChatType
import app.rpc.result.Chat as GroupChat
import app.rpc.result.Room
import app.ui.mention.MentionSuggestItem
import app.viewmodel.ViewModelResult
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.MentionViewModel
import com.linecorp.linelite.ui.android.parseMidType

class MentionSearchTask(
    private val mentionModel: MentionViewModel,
    private val chatId: String,
    private val keyword: String,
    private val eventBus: EventBus
) : Job() {

    public override fun run() {
        val mentionItems: MutableList<MentionSuggestItem> = ArrayList()
        var chatMembers: Iterable<String?>? = null
        val midType: ChatType? = parseMidType(chatId)
        if (midType != null) {
            when (midType) {
                ChatType.USER -> {}
                ChatType.ROOM -> {
                    val room: Room? = ChatApi.getRoom(chatId)
                    chatMembers = ContactUtil.getMids(room?.members)
                }

                ChatType.GROUP -> {
                    val group: GroupChat? = ChatApi.getGroupChat(chatId)
                    chatMembers = group?.extra?.getGroupExtra()?.memberMids?.keys
                }

                else -> {}
            }
        }
        // Covers user chats, other types, a null type, and a missing room or group.
        if (chatMembers == null) {
            chatMembers = emptyList<String>()
        }
        // Drops null mids, the user's own mid, hidden mids, and contacts that isBlocked reports as
        // blocked.
        chatMembers = chatMembers.filterNotNull().filter { s -> s != ChatApi.getMyMid() }
            .filter { s -> !ContactUtil.isHiddenMid(s) }
            .filter { s ->
                !ContactUtil.isBlocked(
                    ContactUtil.contactRepository.getContact(s, null),
                    true
                )
            }

        // Matching ignores case, so keyword al matches Alice.
        chatMembers.filter { x ->
            ContactUtil.getUserNameOrUnknown(x)
                .contains(keyword, ignoreCase = true)
        }
            .forEach { x -> mentionItems.add(MentionSuggestItem(x, keyword, eventBus)) }
        mentionModel.postResult(
            ViewModelResult(
                MentionViewModel.CallbackType.KEYWORD_CONTAINS_MEMBER_ITEM_LIST,
                mentionItems,
                chatId
            )
        )
    }
}
