/*
 * An immutable event value that holds one chat id and compares by value.
 */
package app.ui.listitem

data class SearchChatItemClickEvent(val chatId: String)
