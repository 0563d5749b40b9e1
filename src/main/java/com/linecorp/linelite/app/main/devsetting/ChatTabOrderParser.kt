package com.linecorp.linelite.app.main.devsetting

import app.chat.tabs.ChatTabOrder
import org.json.JSONObject

/**
 * Fills order.chatTabIds from the stored CHAT_TAB_LIST text, e.g. {'chatTabOrder':[1,2,3,4]}, in
 * array order. Without a "chatTabOrder" array nothing is added. Bad JSON throws from run().
 */
class ChatTabOrderParser(private val jsonStr: String?, private val order: ChatTabOrder) : Runnable {
    override fun run() {
        val array = JSONObject(jsonStr ?: return).optJSONArray("chatTabOrder") ?: return
        for (i in 0 until array.length()) {
            order.chatTabIds.add(array.getString(i).toLong())
        }
    }
}
