/*
 * Event type built from an ArrayList of chat id strings.
 */
package app.ui.listitem

class ChatIdListEvent(chatIds: ArrayList<String>)
