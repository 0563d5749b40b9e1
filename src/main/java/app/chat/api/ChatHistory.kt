package app.chat.api

import app.rpc.result.ChatMessage
import com.linecorp.linelite.app.main.chat.HistoryType
import com.linecorp.linelite.app.main.chat.StatusType
import app.util.DateFormatter
import java.util.Date

/**
 * In-memory form of one chat_history row. extraMap is built from extra on read and is never
 * written back.
 */
class ChatHistory {
    var id: Int? = null
    var type: HistoryType? = null
    var status: StatusType? = null
    var chatId: String? = null
    var ctime: Long = 0
    var sid: Long? = null
    var content: String? = null
    var extra: String? = null
    var message: ChatMessage? = null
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
