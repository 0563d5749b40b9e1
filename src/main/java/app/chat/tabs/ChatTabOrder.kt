/*
 * Holds chat tab ids as an ordered, mutable list.
 */
package app.chat.tabs

class ChatTabOrder {
    val chatTabIds = ArrayList<Long>()
}
