/*
 * One message or event row of a chat, filled by ChatMapper.readHistory and written back by
 * historyToValues. id is the local row id and stays null until the row exists, while sid is the
 * server id. message is set only for types with a non-negative id.
 */
package app.chat.api

import app.rpc.result.ChatMessage
import com.linecorp.linelite.app.main.chat.HistoryType
import com.linecorp.linelite.app.main.chat.StatusType
import app.util.DateFormatter
import java.util.Date

class ChatHistory {
    @JvmField
    var id: Int? = null
    @JvmField
    var type: HistoryType? = null
    @JvmField
    var status: StatusType? = null
    @JvmField
    var chatId: String? = null
    @JvmField
    var ctime: Long = 0
    @JvmField
    var sid: Long? = null
    @JvmField
    var content: String? = null
    @JvmField
    var extra: String? = null
    @JvmField
    var message: ChatMessage? = null
    /**
     * Derived from extra on read and never written back, so changing it does not change the stored
     * row.
     */
    @JvmField
    var extraMap: HashMap<String, String>? = null

    override fun toString(): String =
        StringBuilder("[ChatHistory id=")
            .append(id)
            .append(", chatId=")
            .append(chatId)
            .append(", serverId=")
            .append(sid)
            .append(" status=")
            .append(status?.statusString)
            .append(" ctime=")
            .append(DateFormatter.englishFullFormat.format(Date(ctime)))
            .append(']')
            .toString()
}
