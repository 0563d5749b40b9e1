/*
 * Carries a clicked view together with its chat history record; its string form labels the event
 * with the record's chat id and history id.
 */
package app.chathistory

import android.view.View
import app.chat.api.ChatHistory
import com.linecorp.linelite.app.main.chat.ChatHistoryRef
import com.linecorp.linelite.app.main.chat.historyId

class ChatHistoryClickEvent(val view: View, val dto: ChatHistory) {
    override fun toString(): String {
        return "[ChatHistoryItemClickEvent] " + ChatHistoryRef(dto.chatId, dto.historyId)
    }
}
