/*
 * Builds a map of chat tabs from a JSON string whose chatTabData object holds one entry per tab
 * ID, each with a name and a chatIds array.
 */
package com.linecorp.linelite.app.main.devsetting

import org.json.JSONObject
import app.chat.tabs.ChatTab
import app.chat.api.parseLongOrDefault

import com.linecorp.linelite.ui.android.runSafely

// 탭 ID로 매핑되는 ChatTab 데이터
class ChatTabData private constructor() {
    val tabs = HashMap<Long, ChatTab>()

    companion object {
        fun parse(jsonStr: String): ChatTabData {
            val data = ChatTabData()
            data.tabs.clear()

            runSafely {
                val chatTabData = JSONObject(jsonStr).optJSONObject("chatTabData") ?: return@runSafely
                val keys = chatTabData.keys() ?: return@runSafely

                for (key in keys.asSequence().toList()) {
                    // A key that isn't a number becomes tab ID 0, so several such keys overwrite
                    // one another.
                    val tabId = parseLongOrDefault(key.toString(), 0L, "ChatTabData.parse()")
                    val tabJson = chatTabData.getJSONObject(key.toString())
                    
                    val name = tabJson.get("name").toString()
                    val chatIdsArray = tabJson.getJSONArray("chatIds")
                    
                    // Duplicate chat IDs collapse in the set; a missing name or chatIds field
                    // throws, stopping the loop.
                    val chatIds = (0 until chatIdsArray.length()).map { chatIdsArray.getString(it) }.toHashSet()
                    data.tabs[tabId] = ChatTab(tabId, name, chatIds)
                }
            }
            return data
        }
    }
}
