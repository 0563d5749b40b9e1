package com.linecorp.linelite.app.main.chat

import app.chat.api.ReadMark

/**
 * Read marks that other members send (NOTIFIED_READ_MESSAGE: chat id, reader mid, last read
 * message id): stored in the read-mark table and in the chat's loaded marks, and posted to the
 * rows that show them (ChatReadMark_modified).
 */
class ChatReadCache {

    fun markRead(chatId: String?, mid: String?, serverId: String?) {
        val sid = serverId?.toLongOrNull() ?: return
        if (chatId == null || mid == null) return
        val mark = ReadMark().apply {
            this.chatId = chatId
            this.mid = mid
            this.sidLastRead = sid
        }
        val service = ChatService.getInstance()
        synchronized(service.chatReadMarkCache) {
            service.addChatReadMark(mark)
        }
        service.getChatReadMarks(chatId).putReadMark(mark)
        service.notifyReadMarkUpdated(chatId, sid)
    }

    companion object {
        private val instance = ChatReadCache()

        @JvmStatic
        fun getInstance(): ChatReadCache = instance
    }
}
