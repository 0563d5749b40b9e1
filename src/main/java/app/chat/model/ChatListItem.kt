/*
 * Holds the display state of one chat list row; every field is mutable and has a default (empty,
 * false, null or GroupStatus.JOIN), so the no-argument constructor works.
 */
package app.chat.model

import com.linecorp.linelite.ui.android.widget.data.GroupStatus

data class ChatListItem(
    var chatId: String = "",
    var time: String = "",
    var lastMessage: String = "",
    var lastMessageUnicornContentMetaMap: Map<String, String>? = null,
    var lastMessageServerId: Long? = null,
    var unreadCount: String = "",
    var notification: Boolean = false,
    var failed: Boolean = false,
    var groupStatus: GroupStatus = GroupStatus.JOIN,
    var groupCall: Boolean = false
)
