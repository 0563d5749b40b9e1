/*
 * Immutable pair of a chat id and a server id, compared by value.
 */
package app.chat.api

data class ReadMarkEvent(val chatId: String, val serverId: Long)
