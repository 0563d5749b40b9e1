/*
 * Event object that carries one chat id string.
 */
package app.ui.listitem

class ChatIdEvent(val chatId: String)
