/*
 * Carries one chat history entry together with the search text as a single value.
 */
package app.ui.listitem

import app.chat.api.ChatHistory

data class SearchMessageItemClickEvent(val dto: ChatHistory, val searchText: String)
