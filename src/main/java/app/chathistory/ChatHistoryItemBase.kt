/*
 * Wraps a chat history record, exposed as the read-only dto.
 */
package app.chathistory

import android.view.View
import app.chat.api.ChatHistory

class ChatHistoryItemBase(view: View, dto: ChatHistory) {
    val dto: ChatHistory

    init {
        this.dto = dto
    }
}
