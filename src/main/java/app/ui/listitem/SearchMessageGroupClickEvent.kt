package app.ui.listitem

/**
 * Posted when a chat's group of matching messages is clicked in the search results; the search
 * screen then opens that chat's message list.
 */
data class SearchMessageGroupClickEvent(val chatId: String)
