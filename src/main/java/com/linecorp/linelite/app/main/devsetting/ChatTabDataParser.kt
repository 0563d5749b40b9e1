package com.linecorp.linelite.app.main.devsetting

import app.chat.tabs.ChatTab
import app.chat.tabs.ChatTabMap
import org.json.JSONObject

/**
 * Fills tabs.chatTabs from the stored CHAT_TAB_DATA text: "chatTabData" maps each tab id (as text)
 * to {"name": ..., "chatIds": [...]}, the form ChatTabDataStore.saveChatTabs writes. Bad JSON
 * throws from run().
 */
class ChatTabDataParser(private val jsonStr: String?, private val tabs: ChatTabMap) : Runnable {
    override fun run() {
        val chatTabData = JSONObject(jsonStr ?: return).optJSONObject("chatTabData") ?: return
        for (key in chatTabData.keys().asSequence().toList()) {
            val tabId = key.toLong()
            val tabJson = chatTabData.getJSONObject(key)
            val chatIdsArray = tabJson.getJSONArray("chatIds")
            val chatIds = HashSet<String>()
            for (i in 0 until chatIdsArray.length()) {
                chatIds.add(chatIdsArray.getString(i))
            }
            tabs.chatTabs[tabId] = ChatTab(tabId, tabJson.get("name").toString(), chatIds)
        }
    }
}
