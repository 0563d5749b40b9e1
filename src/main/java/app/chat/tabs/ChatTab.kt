/*
 * A chat tab with a fixed id, an editable name and a set of chat ids.
 */
package app.chat.tabs

class ChatTab(val id: Long, var name: String, val chatIds: HashSet<String>) {
}
