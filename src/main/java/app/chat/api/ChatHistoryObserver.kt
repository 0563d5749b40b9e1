/*
 * Callbacks for changes to a history list: reset, insert, update, removal.
 */
package app.chat.api

interface ChatHistoryObserver {
    fun onReset()
    fun onInserted(dto: ChatHistory)
    fun onUpdated(dto: ChatHistory)
    fun onRemoved(dto: ChatHistory)
}
