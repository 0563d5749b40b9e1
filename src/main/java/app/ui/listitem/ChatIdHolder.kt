/*
 * Wraps a chat id so that it can be posted as an event object.
 */
package app.ui.listitem

class ChatIdHolder(val chatId: String) {
}
