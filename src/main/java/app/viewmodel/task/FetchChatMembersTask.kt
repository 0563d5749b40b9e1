package app.viewmodel.task

import app.chat.contact.OfficialAccountCache
import app.job.CancelableJob
import app.ui.dialog.FriendListItem
import app.util.ResultCallback
import com.linecorp.linelite.app.main.chat.ChatService

/**
 * Builds one friend row for each member of the chat whose read mark covers the message with the
 * given server id (sidBeforeJoin <= serverId <= sidLastRead). Official accounts get their icon.
 * The result is a List of FriendListItem, empty when nobody has read the message.
 */
class FetchChatMembersTask(private val chatId: String, private val serverId: Long, private val resultCallback: ResultCallback, callback: ResultCallback) : CancelableJob(callback) {

    override fun compute(): Any {
        val readers = ArrayList<FriendListItem>()
        for (readMark in ChatService.instance.getChatReadMarks(chatId).getAllReadMarks()) {
            if (readMark.sidBeforeJoin > serverId || readMark.sidLastRead < serverId) continue
            val item = FriendListItem()
            item.mid = readMark.mid
            item.showIcon = true
            val iconType = OfficialAccountCache.getInstance().get(readMark.mid, null)?.iconType
            if (iconType != null && iconType >= 0 && iconType < FriendListItem.OA_ICONS.size) {
                item.iconRes = FriendListItem.OA_ICONS[iconType]
            }
            readers.add(item)
        }
        return readers
    }
}
