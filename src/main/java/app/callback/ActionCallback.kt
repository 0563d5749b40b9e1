package app.callback

/**
 * Receives the chats picked as forward targets.
 */
interface ActionCallback {
    /** Called with the chat ids picked as targets (request 701). */
    fun onChatsSelected(chatIds: ArrayList<String>?)
}
