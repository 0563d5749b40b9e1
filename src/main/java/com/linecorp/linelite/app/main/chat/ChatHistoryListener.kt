package com.linecorp.linelite.app.main.chat

/**
 * Told about the messages of one chat as they are added, updated or removed; refresh asks the
 * listener to reload everything it shows for the chat.
 */
interface ChatHistoryListener {
    fun onMessageAdded(dto: ChatHistoryDto?)
    fun onMessageUpdated(dto: ChatHistoryDto?)
    fun onMessageRemoved(dto: ChatHistoryDto?)
    fun refresh()
}
