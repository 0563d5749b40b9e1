package app.ui.listitem

/**
 * Posted when a chat tab is clicked; the chat list then shows that tab's chats.
 */
data class ChatTabClickEvent(val tabId: Long)
