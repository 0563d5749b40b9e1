/*
 * Holds chat tabs, keyed by their numeric tab id.
 */
package app.chat.tabs

class ChatTabMap {
    val chatTabs = HashMap<Long, ChatTab>()
}
