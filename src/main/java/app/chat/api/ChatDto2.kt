/*
 * In-memory form of one chat row; ChatMapper fills and writes it, turning has_failed 0/1 into
 * hasFailed and a NULL draft into an empty string.
 */
package app.chat.api

import com.linecorp.linelite.ui.android.liteHash

class ChatDto2 {
    lateinit var chatId: String
    var modTime: Long = 0
    var unreadCount: Int = 0
    var sidLastRead: Long? = null
    var sidLastMessage: Long? = null
    var sidLastMentioned: Long? = null
    var hasFailed: Boolean = false
    var draftMessage: String = ""

    override fun toString(): String =
        StringBuilder("[ChatDtoNew ")
            .append(this.liteHash())
            .append(' ')
            .append(chatId)
            .append(']')
            .toString()
}
