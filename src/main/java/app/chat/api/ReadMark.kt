/*
 * One member's read position in one chat, mirroring a chat_read_mark row.
 */
package app.chat.api

class ReadMark {
    lateinit var chatId: String
    lateinit var mid: String
    var sidBeforeJoin: Long = 0
    var sidLastRead: Long = 0
}
