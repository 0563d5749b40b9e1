/*
 * Data event that pairs a chat id with whether unread mentions exist.
 */
package app.ui.listitem

data class UserMentionedEvent(val chatId: String, val unreadMentionExistence: Boolean)
